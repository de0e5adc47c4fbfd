package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

/**
 * Stand-in for the Umeng common SDK's configuration entry (the SDK can't be had here): keeps the app key
 * and channel it is given, reports init as done once init has been called, sends nothing anywhere.
 */
public final class UMConfigure {
  public static final int DEVICE_TYPE_PHONE = 1;

  private static volatile boolean initialised;
  private static volatile String appKey;
  private static volatile String channel;

  private UMConfigure() {
  }

  /**
   * Ignores the switch; Umeng's UMConfigure turns its SDK's logging on or off.
   */
  public static void setLogEnabled(boolean enabled) {
  }

  public static void preInit(Context context, String key, String channelId) {
    appKey = key;
    channel = channelId;
  }

  public static void init(Context context, String key, String channelId, int deviceType, String pushSecret) {
    preInit(context, key, channelId);
    initialised = true;
  }

  public static boolean getInitStatus() {
    return initialised;
  }

  /** The device offers no OAID provider here, so the listener hears an empty id. */
  public static void getOaid(Context context, OnGetOaidListener listener) {
    if (listener != null) {
      listener.onGetOaid("");
    }
  }

  /** The channel given to preInit or init; null before either. */
  public static String channel() {
    return channel;
  }
}
