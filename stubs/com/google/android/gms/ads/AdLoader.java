/*
 * Stand-in for the Google Mobile Ads SDK (not served here). No ad network is reachable from this
 * build, so no ad ever loads: every request ends without a fill.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {

    private AdLoader() {
    }

    /** No native ad arrives, so the listener is never called. */
    public void loadAd(AdRequest adRequest) {
    }

    public static class Builder {
        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader();
        }
    }
}
