package com.wellatro.molimh;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.wellatro.molimh";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 21101601;
    public static final String VERSION_NAME = "1.0.0";
}
