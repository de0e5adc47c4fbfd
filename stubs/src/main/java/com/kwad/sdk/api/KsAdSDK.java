package com.kwad.sdk.api;

import android.content.Context;

/** Stand-in for the Kuaishou (KS) ad SDK (not served): SDK start-up; ad requests later answer "no ad". */
public final class KsAdSDK {
  private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();
  private static SdkConfig config;

  private KsAdSDK() {
  }

  public static boolean init(Context context, SdkConfig sdkConfig) {
    config = sdkConfig;
    return true;
  }

  public static KsLoadManager getLoadManager() {
    return LOAD_MANAGER;
  }
}
