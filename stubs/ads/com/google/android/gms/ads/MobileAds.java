// Stand-in for Google Mobile Ads (not served by any registry reached here): only what the app calls.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Keeps the app id it is initialized with; no ad service is reached.
 */
public class MobileAds {
    static String appId;

    public static void initialize(Context context, String applicationId) {
        appId = applicationId;
    }
}
