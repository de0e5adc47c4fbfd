package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle (CSJ) ad SDK with GroMore mediation (not served): constants the app compares with. */
public final class TTAdConstant {
  public static final int HORIZONTAL = 2;
  public static final int VERTICAL = 1;
  public static final int INTERACTION_TYPE_DOWNLOAD = 4;

  private TTAdConstant() {
  }
}
