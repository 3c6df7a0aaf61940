/*
 * Builds the key feedback settings screen: each switch is set from its stored value first, and
 * only then gets a listener that writes each later toggle back through SharedPrefs, one preference
 * per switch.
 */
package com.example.arabicengliashkeyboard;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Switches for the key sound and the key vibration. Each change is stored at once, and the
 * keyboard reads the preference on every key.
 */
public class SettingsActivity extends AppCompatActivity {
    Switch tapSoundSwitch;
    Switch tapVibrationSwitch;
    SharedPrefs prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        prefs = new SharedPrefs(this);

        tapSoundSwitch = findViewById(R.id.tapSoundSwitch);
        // The checked state is restored before any listener exists, so opening the screen fires no
        // callback and writes nothing.
        tapSoundSwitch.setChecked(prefs.isTapSoundOnKey());
        tapSoundSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                prefs.setTapSoundOnKey(isChecked);
            }
        });

        tapVibrationSwitch = findViewById(R.id.tapVibrationSwitch);
        // Same order as the sound switch, for the same reason.
        tapVibrationSwitch.setChecked(prefs.isTapVibrationOnKey());
        tapVibrationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                prefs.setTapVibrationOnKey(isChecked);
            }
        });
    }
}
