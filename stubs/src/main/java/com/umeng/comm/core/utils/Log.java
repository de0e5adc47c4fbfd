package com.umeng.comm.core.utils;

/** Stand-in for the Umeng Community SDK (discontinued, not served): logging through android.util.Log. */
public final class Log {
  private Log() {
  }

  public static void d(String tag, String msg) {
    android.util.Log.d(tag, msg);
  }

  public static void e(String tag, String msg) {
    android.util.Log.e(tag, msg);
  }
}
