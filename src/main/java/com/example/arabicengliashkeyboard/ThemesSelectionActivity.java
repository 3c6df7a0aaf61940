/*
 * Each card tap sets selectedTheme to the matching "ThemeN" string, saves it through themefunction
 * and shows a toast naming the choice. The screen also fills a banner container, and once a native
 * ad arrives it shows and styles a template view with it.
 */
package com.example.arabicengliashkeyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Grid of fifteen theme cards. Tapping a card stores its string under ThemeKey in the "MyPrefs"
 * file, which is separate from the "arabicKeyboard" file used by SharedPrefs.
 */
public class ThemesSelectionActivity extends AppCompatActivity {
    /**
     * One field per card; each is bound to its layout ID in onCreate and given its own click
     * listener.
     */
    CardView Theme1, Theme2, Theme3, Theme4, Theme5, Theme6, Theme7, Theme8, Theme9,
            Theme10, Theme11, Theme12, Theme13, Theme14, Theme15;
    public static final String MyPREFERENCES = "MyPrefs";
    /**
     * Selections are stored under the key string "emailKey"; anything reading the theme from
     * MyPrefs must use this same key, and renaming it would leave earlier selections unread.
     */
    public static final String ThemeKey = "emailKey";
    /**
     * Null until a card is tapped; themefunction saves whatever this holds, so each listener sets
     * it before calling themefunction.
     */
    private String selectedTheme;
    SharedPreferences sharedpreferences;
    SharedPrefs prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_themes_selection);
        // Opened before any listener is attached, since every click goes through themefunction,
        // which edits this file.
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // The layout must contain all fifteen IDs; a missing one leaves its field null, and the
        // matching setOnClickListener call below then throws.
        Theme1 = findViewById(R.id.Theme1);
        Theme2 = findViewById(R.id.Theme2);
        Theme3 = findViewById(R.id.Theme3);
        Theme4 = findViewById(R.id.Theme4);
        Theme5 = findViewById(R.id.Theme5);
        Theme6 = findViewById(R.id.Theme6);
        Theme7 = findViewById(R.id.Theme7);
        Theme8 = findViewById(R.id.Theme8);
        Theme9 = findViewById(R.id.Theme9);
        Theme10 = findViewById(R.id.Theme10);
        Theme11 = findViewById(R.id.Theme11);
        Theme12 = findViewById(R.id.Theme12);
        Theme13 = findViewById(R.id.Theme13);
        Theme14 = findViewById(R.id.Theme14);
        Theme15 = findViewById(R.id.Theme15);

        // getting boolean prefs

        prefs = new SharedPrefs(this);
        // Every listener repeats the same order: set selectedTheme, save it, then show the toast,
        // so the toast appears only after the save has been queued.
        Theme1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTheme = "Theme1";
                themefunction();
                Toast.makeText(ThemesSelectionActivity.this, "Theme 1 Selected", Toast.LENGTH_SHORT).show();

            }
        });
        Theme2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTheme = "Theme2";
                themefunction();
                Toast.makeText(ThemesSelectionActivity.this, "Theme 2 Selected", Toast.LENGTH_SHORT).show();

            }
        });
        Theme3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTheme = "Theme3";
                themefunction();
                Toast.makeText(ThemesSelectionActivity.this, "Theme 3 Selected", Toast.LENGTH_SHORT).show();

            }
        });
        Theme4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTheme = "Theme4";
                themefunction();
                Toast.makeText(ThemesSelectionActivity.this, "Theme 4 Selected", Toast.LENGTH_SHORT).show();

            }
        });
        Theme5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTheme = "Theme5";
                themefunction();
                Toast.makeText(ThemesSelectionActivity.this, "Theme 5 Selected", Toast.LENGTH_SHORT).show();

            }
        });
        Theme6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTheme = "Theme6";
                themefunction();
                Toast.makeText(ThemesSelectionActivity.this, "Theme 6 Selected", Toast.LENGTH_SHORT).show();

            }
        });
        Theme7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTheme = "Theme7";
                themefunction();
                Toast.makeText(ThemesSelectionActivity.this, "Theme 7 Selected", Toast.LENGTH_SHORT).show();

            }
        });
        Theme8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTheme = "Theme8";
                themefunction();
                Toast.makeText(ThemesSelectionActivity.this, "Theme 8 Selected", Toast.LENGTH_SHORT).show();

            }
        });
        Theme9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTheme = "Theme9";
                themefunction();
                Toast.makeText(ThemesSelectionActivity.this, "Theme 9 Selected", Toast.LENGTH_SHORT).show();

            }
        });
        Theme10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTheme = "Theme10";
                themefunction();
                Toast.makeText(ThemesSelectionActivity.this, "Theme 10 Selected", Toast.LENGTH_SHORT).show();

            }
        });

        Theme11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTheme = "Theme11";
                themefunction();
                Toast.makeText(ThemesSelectionActivity.this, "Theme 11 Selected", Toast.LENGTH_SHORT).show();

            }
        });

        Theme12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTheme = "Theme12";
                themefunction();
                Toast.makeText(ThemesSelectionActivity.this, "Theme 12 Selected", Toast.LENGTH_SHORT).show();

            }
        });

        Theme13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTheme = "Theme13";
                themefunction();
                Toast.makeText(ThemesSelectionActivity.this, "Theme 13 Selected", Toast.LENGTH_SHORT).show();

            }
        });

        Theme14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTheme = "Theme14";
                themefunction();
                Toast.makeText(ThemesSelectionActivity.this, "Theme 14 Selected", Toast.LENGTH_SHORT).show();

            }
        });

        // The last card follows the same pattern, giving fifteen possible stored values, "Theme1"
        // through "Theme15".
        Theme15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTheme = "Theme15";
                themefunction();
                Toast.makeText(ThemesSelectionActivity.this, "Theme 15 Selected", Toast.LENGTH_SHORT).show();

            }
        });

        // findViewById is inferred as a FrameLayout here, so the container must be one; passing
        // this matters because getAdSize casts the context to Activity to read the screen width.
        Utility.bannerAdWork(this, findViewById(R.id.ad_view_container));
        // Starts a separate native ad load alongside the banner.
        nativeAdWork();

    }

    /**
     * Makes a fresh editor on each call and saves asynchronously with apply. Repeated taps
     * overwrite the same key, so tapping Theme3 and then Theme7 leaves "Theme7" stored.
     */
    public void themefunction() {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        editor.putString(ThemeKey, selectedTheme);


        editor.apply();
    }

    /**
     * Only calls through to super; no state is refreshed when the screen returns.
     */
    @Override
    protected void onResume() {
        super.onResume();

    }

    @SuppressLint("ResourceAsColor")
    private void nativeAdWork(){
        // Builds a loader for the native ad unit ID in resources; only a successful load reaches
        // the callback below.
        AdLoader adLoader = new AdLoader.Builder(this, getResources().getString(R.string.adMobLowNativeId))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                        // The template's main background is set to the app's white color resource.
                        ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.white));
                        NativeTemplateStyle styles = new
                                NativeTemplateStyle.Builder().withMainBackgroundColor(colorDrawable).build();

                        TemplateView template = findViewById(R.id.my_template);
                        // The template is made visible only here, once an ad has actually loaded.
                        template.setVisibility(View.VISIBLE);
                        template.setStyles(styles);
                        template.setNativeAd(nativeAd);
                    }
                }).build();
        // If this load fails there is no failure listener, so the template keeps the visibility it
        // has in the layout.
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
