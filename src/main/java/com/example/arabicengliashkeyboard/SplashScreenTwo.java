/*
 * Shows a second splash layout for 3.5 seconds, then opens the theme picker or the settings
 * screen, depending on the SettingOrTheme flag, and finishes. A back press clears isMoveToNext and
 * cancels the timer, and onDestroy cancels it too, so the runnable does not navigate after the
 * user has left.
 */
package com.example.arabicengliashkeyboard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class SplashScreenTwo extends AppCompatActivity{

    Handler mHandler;
    Runnable mRunable;
    SharedPrefs prefs;
    boolean isMoveToNext = true;
    boolean isAdLoad = false;
    private final String TAG = SplashScreenActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen_two);
        prefs = new SharedPrefs(this);
        mHandler = new Handler();
        mRunable = new Runnable() {
            @Override
            public void run() {
                if (isMoveToNext) {
                        IntentFunction();
                        finish();
                }
            }
        };
        mHandler.postDelayed(mRunable, 3500);
    }

    @Override
    protected void onResume() {
        if(isAdLoad){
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
        mHandler.removeCallbacks(mRunable);
        super.onDestroy();
    }

    /**
     * True selects ThemesSelectionActivity; false, or a flag never set (default false), selects
     * SettingsActivity. Callers call finish afterwards.
     */
    public void IntentFunction() {
    if (prefs.isSettingOrTheme()){
        startActivity(new Intent(SplashScreenTwo.this, ThemesSelectionActivity.class));
        }else {
        startActivity(new Intent(SplashScreenTwo.this, SettingsActivity.class));
        }
    }
}
