package com.example.arabicengliashkeyboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Second intro step. It opens the system input-method picker so the user can select this
 * keyboard, and moves on to MainActivity once it is the selected one.
 */
public class IntroScreen2 extends AppCompatActivity {
    Button butnShowPicker;
    SharedPrefs prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new SharedPrefs(IntroScreen2.this);
        setContentView(R.layout.activity_intro_screen2);

        butnShowPicker = findViewById(R.id.butnShowPicker);
        butnShowPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showInputMethodPicker();
            }
        });
    }

    /**
     * The picker is a dialog over this screen, so the window gets focus back when it closes. The
     * keyboard counts as selected by the same subtype locale as SplashScreenActivity checks.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            InputMethodSubtype ims = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).getCurrentInputMethodSubtype();
            if (ims != null && ims.getLocale().equals("Arabic (Saudia)")) {
                prefs.setIntroTwoTrue(true);
                startActivity(new Intent(IntroScreen2.this, MainActivity.class));
                finish();
            }
        }
    }
}
