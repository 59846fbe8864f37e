/*
 * Stand-in for Google Mobile Ads' AdListener: does nothing unless the app overrides it.
 */
package com.google.android.gms.ads;

public class AdListener {

    public void onAdClosed() {
    }
}
