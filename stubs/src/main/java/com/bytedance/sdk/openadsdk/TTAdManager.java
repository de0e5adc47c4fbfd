package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the Pangle (CSJ) ad SDK with GroMore mediation (not served): makes ad loaders. */
public class TTAdManager {
  TTAdManager() {
  }

  public TTAdNative createAdNative(Context context) {
    return new TTAdNative();
  }

  /**
   * Always this fixed text here; the SDK returns its own version name.
   */
  public String getSDKVersion() {
    return "stand-in";
  }
}
