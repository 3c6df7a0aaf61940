/*
 * Screen with usage instructions and two ads: a native ad that nativeAdWork requests, and a banner
 * that Utility.bannerAdWork places in the ad container. The template view is made visible and
 * filled only inside the load callback. If no ad arrives, it keeps the visibility set by the
 * layout.
 */
package com.example.arabicengliashkeyboard;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

public class HowToUseThisApp extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_use_this_app);
        this.nativeAdWork();

        FrameLayout frameLayout = findViewById(R.id.ad_view_container);
        Utility.bannerAdWork(HowToUseThisApp.this, frameLayout);
    }

    private void nativeAdWork() {
        // The native ad unit id comes from a string resource.
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.adMobLowNativeId));
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.white));
                NativeTemplateStyle nativeTemplateStyle = new NativeTemplateStyle.Builder().withMainBackgroundColor(colorDrawable).build();
                // The callback looks the view up in the layout that onCreate set before calling
                // nativeAdWork.
                TemplateView templateView = findViewById(R.id.my_template);
                templateView.setVisibility(View.VISIBLE);
                templateView.setStyles(nativeTemplateStyle);
                templateView.setNativeAd(nativeAd);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

}
