/*
 * Stand-in for the Google Mobile Ads SDK (not served here). No ad network is reachable from this
 * build, so no ad ever loads: every request ends without a fill.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
