package com.getui.gs.ias.core;

/** Stand-in for the GeTui GS analytics SDK's configuration (not served): keeps what it is given. */
public final class GsConfig {
  private static boolean debugEnable;
  private static String installChannel;

  private GsConfig() {
  }

  public static void setDebugEnable(boolean enable) {
    debugEnable = enable;
  }

  public static void setInstallChannel(String channel) {
    installChannel = channel;
  }
}
