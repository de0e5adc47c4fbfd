package com.qq.e.v2.plugin.util;

/**
 * Kinds of ad the plug-in requests; getValue names the kind and getCode is the "adtype" sent in
 * requests.
 */
public enum AdType {
  BANNER("banner", 1), INTERSTITIAL("interstitial", 2), SPLASH("splash", 4), FEEDS("feeds", 8),
  NATIVE("native", 16), APPWALL("appwall", 32);

  private final String value;
  private final int code;

  AdType(String value, int code) {
    this.value = value;
    this.code = code;
  }

  public String getValue() {
    return value;
  }

  public int getCode() {
    return code;
  }
}
