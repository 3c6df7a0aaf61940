/*
 * Shows a splash screen for 3.5 seconds while it records whether this app's keyboard is enabled
 * and selected, loads an interstitial ad and calls BillingHelper.checkAndUpdateAppUserType. When
 * the timer fires, a loaded ad is shown and navigation waits for it to be dismissed; otherwise the
 * next screen opens at once. IntentFunction reads the two stored setup flags to choose that
 * screen. isMoveToNext, isAdLoad and mInterstitialAd are shared between the timer, the ad
 * callbacks and the lifecycle methods.
 */
package com.example.arabicengliashkeyboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.example.arabicengliashkeyboard.utility.BillingHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.List;

public class SplashScreenActivity extends AppCompatActivity {

    Handler mHandler;
    Runnable mRunable;
    SharedPrefs prefs;
    /**
     * Cleared by a back press so the timer runnable, if it still runs, neither shows the ad nor
     * opens the next screen.
     */
    boolean isMoveToNext = true;
    /**
     * True only between a successful ad load and the ad being shown; onResume reads it to skip the
     * rest of the wait.
     */
    boolean isAdLoad = false;
    private final String TAG = SplashScreenActivity.class.getSimpleName();
    /**
     * Null before loading finishes, after a failed load and once the ad has been shown, so a
     * non-null value means an ad is ready to show.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        prefs = new SharedPrefs(this);
        // Must run before the isIntroOneTrue check so that check sees a freshly stored value; the
        // selection check runs only when the keyboard is enabled, otherwise IntroTwoTrue keeps
        // whatever was stored earlier.
        KeyboardEnableDisable();
        if (prefs.isIntroOneTrue()) {
            KeyboardSelectedOrNot();
        }
        setContentView(R.layout.activity_splash_screen);
        initInterstitial();
        mHandler = new Handler();
        mRunable = new Runnable() {
            @Override
            public void run() {
                if (isMoveToNext) {
                    // With an ad ready, navigation is left to the dismiss callback; without one,
                    // the next screen opens and this activity finishes.
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(SplashScreenActivity.this);
                    } else {
                        IntentFunction();
                        finish();
                    }
                }
            }
        };
        mHandler.postDelayed(mRunable, 3500);

        new BillingHelper(this).checkAndUpdateAppUserType();
    }

    @Override
    protected void onResume() {
        // Once an ad has loaded, returning to this screen moves on at once and cancels the timer
        // instead of waiting for it.
        if (isAdLoad) {
            mHandler.removeCallbacks(mRunable);
            IntentFunction();
            finish();
        }
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        isMoveToNext = false;
        mHandler.removeCallbacks(mRunable);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Cancelling on destroy keeps the runnable from navigating or showing an ad for a finished
        // activity.
        mHandler.removeCallbacks(mRunable);
        super.onDestroy();
    }

    /**
     * Only starts an activity and never finishes; callers finish afterwards. Example: enabled but
     * not selected (true, false) opens IntroScreen2, both true opens MainActivity, and not enabled
     * opens IntroScreen1 whatever IntroTwoTrue holds.
     */
    public void IntentFunction() {

        if (prefs.isIntroOneTrue()) {
            if (prefs.isIntroTwoTrue()) {
                startActivity(new Intent(SplashScreenActivity.this, MainActivity.class));
            } else {
                startActivity(new Intent(SplashScreenActivity.this, IntroScreen2.class));
            }
        } else {
            if (!prefs.isIntroOneTrue()) {
                startActivity(new Intent(SplashScreenActivity.this, IntroScreen1.class));
            } else if (!prefs.isIntroTwoTrue()) {
                startActivity(new Intent(SplashScreenActivity.this, IntroScreen2.class));

            }
        }
    }


    /**
     * Walks the enabled input methods and stores false for each other entry until this package is
     * found. Example: [other, ours] stores false, then true; an empty list stores nothing, so the
     * previous value stays.
     */
    public void KeyboardEnableDisable() {
        final String myPackageName = this.getPackageName();
        List<InputMethodInfo> mInputMethodProperties = ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).getEnabledInputMethodList();

        for (final InputMethodInfo imi : mInputMethodProperties) {
            if (imi.getPackageName().equals(myPackageName)) {
                    prefs.setIntroOneTrue(true);
                    // Our keyboard is enabled; later entries must not reset the flag
                    break;
             }else{
                prefs.setIntroOneTrue(false);
            }
         }
     }

    /**
     * Stores IntroTwoTrue by comparing the current subtype's locale string; with no current
     * subtype it stores false.
     */
    public void KeyboardSelectedOrNot() {

        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        InputMethodSubtype ims = imm.getCurrentInputMethodSubtype();
        if (ims != null && ims.getLocale().equals("Arabic (Saudia)")) {
            prefs.setIntroTwoTrue(true);
        }else {
            prefs.setIntroTwoTrue(false);
        }

    }

    /**
     * The load runs asynchronously against the 3.5 s timer, so the state of the fields when the
     * timer fires decides whether the ad is shown or skipped.
     */
    void initInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.adMobLowInterid), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        isAdLoad = true;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Once the timer has shown the ad, this is the only path to the
                                // next screen.
                                IntentFunction();
                                finish();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Clearing the reference once the ad is shown stops the timer from
                                // showing the same single-use ad twice, and clearing isAdLoad
                                // leaves navigation to the dismiss callback, not onResume.
                                mInterstitialAd = null;
                                isAdLoad = false;
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load leaves the field null, so the timer navigates without an
                        // ad.
                        mInterstitialAd = null;
                    }
                });
    }

}
