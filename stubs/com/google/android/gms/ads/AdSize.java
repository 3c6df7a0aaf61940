/*
 * Stand-in for the Google Mobile Ads SDK (not served here). No ad network is reachable from this
 * build, so no ad ever loads: every request ends without a fill.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** No banner ever fills, so a size carries nothing that is read. */
public class AdSize {

    private AdSize() {
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
