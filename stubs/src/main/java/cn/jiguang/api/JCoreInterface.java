package cn.jiguang.api;

import android.content.Context;

/** Stand-in for the JPush / JCore Android SDK (not served): keeps the wake setting. */
public final class JCoreInterface {
  private static boolean wakeEnable;

  private JCoreInterface() {
  }

  public static void setWakeEnable(Context context, boolean enable) {
    wakeEnable = enable;
  }
}
