package com.example.arabicengliashkeyboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Home screen once the keyboard is enabled and selected: it opens the themes, the settings and
 * the help screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        openOnClick(R.id.themesBtn, ThemesSelectionActivity.class);
        openOnClick(R.id.settingsBtn, SettingsActivity.class);
        openOnClick(R.id.howToUseBtn, HowToUseThisApp.class);
    }

    private void openOnClick(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
