package com.example.arabicengliashkeyboard;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.trollwall.arabic.keyboard.arabic.language";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "48";
    public static final int VERSION_CODE = 48;
}
