package com.example.arabicengliashkeyboard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * Static helpers for toasts, debug logging, integer lists and banner ads.
 */
public class Utility {

    private static String TAG = "currencyConverter";



    public static void Toast(Context c, String msg) {
        Toast.makeText(c, msg, Toast.LENGTH_LONG).show();
    }

    public static void logCatMsg(String msg) {
        Log.d(TAG, msg);
    }



    /**
     * Boxes each argument in order. With no arguments it returns an empty list.
     */
    public  static final ArrayList<Integer> initArrayList(int... args) {
        ArrayList<Integer> arraList = new ArrayList<>();
        for (int id : args) {
            arraList.add(id);
        }
        return arraList;
    }

    public static void bannerAdWork(Context context, FrameLayout adContainerView) {
        // A one-element array lets the anonymous listener change the count, since captured locals
        // must be effectively final.
        final int[] loadedCount = {0};
        final AdView adView = new AdView(context);
        adContainerView.addView(adView);
        // The listener stays registered and runs on every layout pass of the container. The
        // counter allows only one load.
        adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (loadedCount[0] == 0) {
                    // Increment so we only have 1 attempt to load the ad.
                    loadedCount[0]++;
                    // Set the ad unit ID for the banner.
                    adView.setAdUnitId(context.getString(R.string.adMobLowBannerId));

                    // Create an extra parameter that aligns the bottom of the expanded ad to the
                    // bottom of the bannerView.
                    Bundle extras = new Bundle();
                    extras.putString("collapsible", "bottom");

                    // Build the ad request.
                    AdRequest adRequest =
                            new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                    .build();

                    // Start loading the ad now so that we can quickly load the ad from the
                    // adContainerView.
                    AdSize adSize = getAdSize(context);
                    // The size must be set before loadAd is called.
                    adView.setAdSize(adSize);
                    adView.loadAd(adRequest);
                    // Set the adListener.
                    adView.setAdListener(new AdListener() {

                        @Override
                        public void onAdLoaded() {

                        }


                    });
                }
            }
        });

    }

    /**
     * context must be an Activity; any other Context makes the cast throw ClassCastException.
     */
    public static AdSize getAdSize(Context context) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The width is converted from pixels to dp, for example 1080 px at density 2.625 gives 411
        // dp.
        int adWidth = (int) (widthPixels / density);

        // Return the optimal size depending on the screen width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }


}
