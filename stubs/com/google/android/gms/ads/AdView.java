/*
 * Stand-in for the Google Mobile Ads SDK (not served here). No ad network is reachable from this
 * build, so no ad ever loads: every request ends without a fill.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner place that stays empty. */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    /** Without an ad the banner takes no room. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void setAdListener(AdListener adListener) {
    }
}
