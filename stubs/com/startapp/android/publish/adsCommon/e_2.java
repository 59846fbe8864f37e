/*
 * Stand-in for StartApp's SDK start, under the short name e_2: no ad service is reached here, so
 * it only logs the app id it is given.
 */
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.util.Log;

public class e_2 {

    public static void a(Activity activity, String appId, boolean returnAds) {
        Log.i("Ads", "StartApp started for " + appId);
    }
}
