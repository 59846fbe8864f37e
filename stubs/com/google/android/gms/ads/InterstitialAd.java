/*
 * Stand-in for Google Mobile Ads' InterstitialAd: no ad service is reached here. A load makes it
 * ready, as an answered request would; show displays nothing, leaves it not ready and hands the
 * close straight to the listener. Each step is logged.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        Log.i("Ads", "interstitial " + adUnitId + " loaded");
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Closes even when not loaded, unlike Google Mobile Ads, where an unloaded show does nothing.
     */
    public void show() {
        loaded = false;
        Log.i("Ads", "interstitial " + adUnitId + " shown and closed");
        listener.onAdClosed();
    }
}
