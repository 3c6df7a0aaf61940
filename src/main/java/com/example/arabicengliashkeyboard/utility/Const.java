package com.example.arabicengliashkeyboard.utility;

/**
 * User types stored through SharedPrefs.setAppUserType.
 */
public class Const {
    public static final int NewUser = 0;
    // An in-app purchase is owned.
    public static final int PaidUser = 1;
}
