package com.qq.e.v2.plugin.util;

/**
 * Kinds of ad the plug-in requests; getValue numbers the kind (the request's position field) and
 * getCode is the "adtype" sent in requests.
 */
public enum AdType {
  /**
   * Values run 1 to 6; codes are distinct powers of two, 1 to 32.
   */
  BANNER(1, 1), INTERSTITIAL(2, 2), SPLASH(3, 4), FEEDS(4, 8), NATIVE(5, 16), APPWALL(6, 32);

  private final int value;
  private final int code;

  AdType(int value, int code) {
    this.value = value;
    this.code = code;
  }

  public int getValue() {
    return value;
  }

  public int getCode() {
    return code;
  }
}
