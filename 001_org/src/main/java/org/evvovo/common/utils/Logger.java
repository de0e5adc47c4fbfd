package org.evvovo.common.utils;

import android.util.Log;

/**
 * Log wrapper of the app: e/i with the app's tag; DEBUG turns on extra debug output in callers.
 */
public class Logger {

    private static final String TAG = "evvovo";

    /**
     * Public and mutable, and off by default. Callers read it when they log, so set it early.
     */
    public static boolean DEBUG = false;

    public static void e(String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
