/*
 * Stand-in for Google Mobile Ads' banner AdView: it serves no ad. The layout shows it as a plain
 * strip, and it logs the request it takes.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "banner request taken");
    }
}
