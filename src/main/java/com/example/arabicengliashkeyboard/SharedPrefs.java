/*
 * Wraps one private preferences file named "arabicKeyboard" with typed getters and setters for
 * key-tap sound and vibration, two setup-step flags, a settings-versus-theme flag and a user-type
 * number. One editor is created in the constructor and reused by every setter, and each setter
 * writes one key and saves it straight away.
 */
package com.example.arabicengliashkeyboard;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.arabicengliashkeyboard.utility.Const;

public class SharedPrefs {

    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    /**
     * With a null context, prefs and editor both stay null, so every accessor would then throw a
     * NullPointerException; callers must pass a real context.
     */
    public SharedPrefs(Context mContext) {

        if (mContext != null) {
            prefs = mContext.getSharedPreferences("arabicKeyboard", Context.MODE_PRIVATE);
            editor = prefs.edit();
        }

    }

    public void setTapSoundOnKey(boolean tapSoundOnKey) {

        editor.putBoolean("TapSoundOnOrOf", tapSoundOnKey);
        editor.apply();
    }

    public boolean isTapSoundOnKey() {
        // Sound and vibration default to on when never set, while the setup and theme flags below
        // default to false.
        return prefs.getBoolean("TapSoundOnOrOf", true);
    }

    public void setTapVibrationOnKey(boolean tapVibrationKey) {

        editor.putBoolean("TapVibrationOnKey", tapVibrationKey);
        editor.apply();
    }

    public boolean isTapVibrationOnKey() {
        return prefs.getBoolean("TapVibrationOnKey", true);
    }


    //  Setup process

    public void setIntroOneTrue(boolean IntroOneTrue) {
        editor.putBoolean("IntroOneTrue", IntroOneTrue);
        editor.apply();
    }

    public boolean isIntroOneTrue() {
        return prefs.getBoolean("IntroOneTrue", false);
    }

    public void setIntroTwoTrue(boolean IntroTwoTrue) {
        editor.putBoolean("IntroTwoTrue", IntroTwoTrue);
        editor.apply();

     }

    public boolean isIntroTwoTrue() {
        return prefs.getBoolean("IntroTwoTrue", false);
    }


    // Setting or theme selection

    public void setSettingOrTheme(boolean SettingOrTheme) {
        editor.putBoolean("SettingOrTheme", SettingOrTheme);
        editor.apply();
     }

    public boolean isSettingOrTheme() {
        return prefs.getBoolean("SettingOrTheme", false);
    }


    public void setAppUserType(int userType) {
        editor.putInt("userType", userType);
        // Unlike the other setters, this saves synchronously with commit, so the user type is on
        // disk before the call returns.
        editor.commit();
    }

    public int getAppUserType() {
        return prefs.getInt("userType", Const.NewUser);
    }
}
