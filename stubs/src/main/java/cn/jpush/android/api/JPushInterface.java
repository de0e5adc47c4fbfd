package cn.jpush.android.api;

import android.content.Context;
import cn.jpush.android.data.JPushCollectControl;

/** Stand-in for the JPush / JCore Android SDK (not served): keeps what the app sets; no push connection is made. */
public final class JPushInterface {
  private static JPushCollectControl collectControl;
  private static boolean smartPushEnable;
  private static boolean debugMode;
  private static int badgeNumber;
  private static String alias;

  private JPushInterface() {
  }

  /**
   * Empty here, while in JPush this is the call that starts the SDK.
   */
  public static void init(Context context) {
  }

  public static void setDebugMode(boolean debug) {
    debugMode = debug;
  }

  public static void setCollectControl(Context context, JPushCollectControl control) {
    collectControl = control;
  }

  public static void setSmartPushEnable(Context context, boolean enable) {
    smartPushEnable = enable;
  }

  public static void setBadgeNumber(Context context, int number) {
    badgeNumber = number;
  }

  public static void setAlias(Context context, int sequence, String newAlias) {
    alias = newAlias;
  }
}
