package com.qq.e.v2.util;

import android.util.Log;

/** Stand-in for the Tencent GDT ad SDK host (classes the plug-in uses): log output. */

public class GDTLogger {
    private static final String TAG = "gdt_ad_mob";

    public static void d(String msg) { Log.d(TAG, msg); }

    public static void i(String msg) { Log.i(TAG, msg); }

    public static void w(String msg) { Log.w(TAG, msg); }

    public static void w(String msg, Throwable t) { Log.w(TAG, msg, t); }

    public static void e(String msg) { Log.e(TAG, msg); }

    public static void e(String msg, Throwable t) { Log.e(TAG, msg, t); }

    /** Problems the SDK would report to its server; the stand-in logs them. */
    public static void report(String msg) { Log.e(TAG, "report: " + msg); }

    public static void report(String msg, Throwable t) { Log.e(TAG, "report: " + msg, t); }
}
