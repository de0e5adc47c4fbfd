package com.qiniu.android.storage;

/**
 * Stand-in for the Qiniu SDK's global settings (newer than the served qiniu-android-sdk 7.5.2): holds the
 * DNS pre-resolve switch the app turns off at start.
 */
public class GlobalConfiguration {
    private static final GlobalConfiguration INSTANCE = new GlobalConfiguration();

    public boolean isDnsOpen = true;

    public static GlobalConfiguration getInstance() {
        return INSTANCE;
    }
}
