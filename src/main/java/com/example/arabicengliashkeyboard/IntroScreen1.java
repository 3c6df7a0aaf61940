/*
 * First onboarding step: asks the user to enable this keyboard in system settings and moves on
 * once it is enabled. The button opens the input method settings. onResume runs when the screen
 * first opens and again on return from settings. It scans the enabled input methods, stores in
 * prefs whether this package is among them, and starts IntroScreen2 when it is. A native ad fills
 * the template view once it loads.
 */
package com.example.arabicengliashkeyboard;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

public class IntroScreen1 extends AppCompatActivity {
    Button butnIntentToSettings;
    SharedPrefs prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new SharedPrefs(IntroScreen1.this);
        setContentView(R.layout.activity_first_time_enable_key);



        butnIntentToSettings = findViewById(R.id.butnIntentToSettings);
        butnIntentToSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(android.provider.Settings.ACTION_INPUT_METHOD_SETTINGS);
                // Starts the settings screen as a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        nativeAdWork();
    }

    @Override
    protected void onResume() {


        String packageName = getPackageName();
        // Because this check runs in onResume, returning from the settings screen re-checks
        // whether the keyboard is enabled.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        List<InputMethodInfo> imeList = imm.getEnabledInputMethodList();
        // The loop stops at this package's entry, so later entries don't reset the flag and
        // IntroScreen2 starts once.
        for (InputMethodInfo ime : imeList) {
            if (ime.getPackageName().equals(packageName)) {
                prefs.setIntroOneTrue(true);
                startActivity(new Intent(IntroScreen1.this, IntroScreen2.class));
                break;
            } else {
                // Written false for each entry before this package's, so the stored value is false
                // when the package is absent. An empty list writes nothing and leaves the previous
                // value.
                prefs.setIntroOneTrue(false);
            }
        }
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Finishes this activity and the ones below it in the task with the same affinity, so back
        // leaves the onboarding flow instead of going to an earlier screen.
        finishAffinity();
        finish();

        super.onBackPressed();
    }

    /**
     * The same native ad loading as the instructions screen, with the same ad unit and a white
     * template background.
     */
    private void nativeAdWork() {
        AdLoader.Builder builder = new AdLoader.Builder(IntroScreen1.this, getResources().getString(R.string.adMobLowNativeId));
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.white));
                NativeTemplateStyle nativeTemplateStyle = new NativeTemplateStyle.Builder().withMainBackgroundColor(colorDrawable).build();
                TemplateView templateView = findViewById(R.id.my_template);
                templateView.setVisibility(View.VISIBLE);
                templateView.setStyles(nativeTemplateStyle);
                templateView.setNativeAd(nativeAd);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }
}
