package com.qq.e.v2.plugin.common;

/** API level of the host SDK the plug-in is built against. */
public final class SdkVersion {
  /**
   * A constant; it changes only when the plug-in is rebuilt.
   */
  private static final int HOST_API_LEVEL = 2;

  private SdkVersion() {
  }

  public static int getVersion() {
    return HOST_API_LEVEL;
  }
}
