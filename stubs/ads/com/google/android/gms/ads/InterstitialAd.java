// Stand-in for Google Mobile Ads (not served by any registry reached here): only what the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * A full-screen ad that never fills: loadAd keeps the request, isLoaded stays false, and show
 * only logs, as the real one does with no ad loaded.
 */
public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener adListener;
    AdRequest request;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        request = adRequest;
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
        Log.w("Ads", "The interstitial " + adUnitId + " has not loaded yet");
    }
}
