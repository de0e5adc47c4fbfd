package com.baidu.mobads.sdk.api;

/** Stand-in for the Baidu Mobads ad SDK (not served): which device data the SDK may read; kept. */
public final class MobadsPermissionSettings {
  private static boolean readDeviceId;
  private static boolean location;
  private static boolean storage;
  private static boolean appList;

  private MobadsPermissionSettings() {
  }

  public static void setPermissionReadDeviceID(boolean allow) {
    readDeviceId = allow;
  }

  public static void setPermissionLocation(boolean allow) {
    location = allow;
  }

  public static void setPermissionStorage(boolean allow) {
    storage = allow;
  }

  public static void setPermissionAppList(boolean allow) {
    appList = allow;
  }
}
