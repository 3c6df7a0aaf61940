/*
 * Stand-in for the Google Mobile Ads SDK (not served here). No ad network is reachable from this
 * build, so no ad ever loads: every request ends without a fill.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private final int width;

    private AdSize(int width) {
        this.width = width;
    }

    /** A banner as wide as asked, in dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width);
    }
}
