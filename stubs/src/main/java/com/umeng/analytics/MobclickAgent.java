package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for the Umeng analytics agent (the SDK can't be had here): accepts events, page and session
 * calls and error reports and sends nothing. Umeng's online parameters come from Umeng's own service,
 * which can't be reached: getConfigParams answers "" (no online value), which the callers read as
 * "use the default".
 */
public final class MobclickAgent {
  public enum PageMode {
    AUTO
  }

  private MobclickAgent() {
  }

  public static void onEvent(Context context, String eventId) {
  }

  public static void onEvent(Context context, String eventId, String label) {
  }

  public static void onEvent(Context context, String eventId, Map<String, String> map) {
  }

  public static void onResume(Context context) {
  }

  public static void onPause(Context context) {
  }

  public static void onPageStart(String pageName) {
  }

  public static void onPageEnd(String pageName) {
  }

  public static void onKillProcess(Context context) {
  }

  public static void reportError(Context context, Throwable error) {
  }

  public static void setCatchUncaughtExceptions(boolean enabled) {
  }

  public static void setPageCollectionMode(PageMode mode) {
  }

  public static String getConfigParams(Context context, String key) {
    return "";
  }
}
