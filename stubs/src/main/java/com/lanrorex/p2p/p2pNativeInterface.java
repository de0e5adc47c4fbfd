package com.lanrorex.p2p;

/**
 * Stand-in for the native interface of the vbyte P2P streaming engine (not served, native):
 * it keeps the app settings, opens no channel and so gives no play path.
 */
public final class p2pNativeInterface {
  private p2pNativeInterface() {
  }

  public static void initSDK() {
  }

  public static void setAppInfo(String appId, String appKey, String appSecret, String uuid) {
  }

  public static void openNative(String fifoPath, String channel) {
  }

  /** No stream: null. */
  public static String getPlayPath() {
    return null;
  }

  public static String getSDKVersion() {
    return "0";
  }

  public static double getCurrentPlayTime() {
    return 0;
  }

  public static void closeNative() {
  }
}
