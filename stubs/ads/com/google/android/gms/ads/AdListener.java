// Stand-in for Google Mobile Ads (not served by any registry reached here): only what the app calls.
package com.google.android.gms.ads;

/**
 * Told of an interstitial's events; the app only reloads when one is closed.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
