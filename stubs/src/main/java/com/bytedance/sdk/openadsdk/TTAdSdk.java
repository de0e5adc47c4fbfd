package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Pangle (CSJ) ad SDK with GroMore mediation (not served): SDK start-up; it starts, and every ad request later answers "no ad". */
public final class TTAdSdk {
  public interface Callback {
    void success();

    void fail(int code, String message);
  }

  private static final TTAdManager MANAGER = new TTAdManager();
  private static TTAdConfig config;

  private TTAdSdk() {
  }

  public static void init(Context context, TTAdConfig adConfig) {
    config = adConfig;
  }

  /** Starts the (local, empty) SDK: it starts, and every later request answers "no ad". */
  public static void start(Callback callback) {
    if (callback != null) {
      new Handler(Looper.getMainLooper()).post(callback::success);
    }
  }

  public static TTAdManager getAdManager() {
    return MANAGER;
  }
}
