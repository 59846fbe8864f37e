/*
 * Stand-in for StartApp's ad calls, under the short name d_2: it shows nothing and logs each call.
 */
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.util.Log;

public class d_2 {

    /** Turns the splash ad off. */
    public static void r() {
        Log.i("Ads", "StartApp splash ad off");
    }

    /** The ad on leaving the app. */
    public static void b(Activity activity) {
        Log.i("Ads", "StartApp ad on leaving");
    }
}
