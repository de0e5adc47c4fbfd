package com.qq.e.v2.plugin.mraid;

import com.qq.e.v2.plugin.util.AdType;

/** What an ad web view knows of the ad that owns it. */
public interface AdViewInterface {
  /**
   * Only the type and placement must be given. The other values default to null.
   */
  AdType getAdType();

  String getPosId();

  default String getTraceId() {
    return null;
  }

  default String getAppId() {
    return null;
  }

  default String getRequestUrl() {
    return null;
  }
}
