package cn.jiguang.api.utils;

import android.content.Context;

/** Stand-in for the JPush / JCore Android SDK (not served): keeps the collection consent and wake-up settings. */
public final class JCollectionAuth {
  private static boolean auth;
  private static boolean autoWakeup;
  private static boolean appTerminate;

  private JCollectionAuth() {
  }

  public static void setAuth(Context context, boolean enable) {
    auth = enable;
  }

  public static void enableAutoWakeup(Context context, boolean enable) {
    autoWakeup = enable;
  }

  public static void enableAppTerminate(Context context, boolean enable) {
    appTerminate = enable;
  }
}
