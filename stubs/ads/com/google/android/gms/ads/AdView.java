// Stand-in for Google Mobile Ads (not served by any registry reached here): only what the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A banner that never fills: it keeps the last request and stays empty.
 */
public class AdView extends View {
    AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        request = adRequest;
    }
}
