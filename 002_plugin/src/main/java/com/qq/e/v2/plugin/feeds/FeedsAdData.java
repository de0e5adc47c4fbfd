package com.qq.e.v2.plugin.feeds;

import org.json.JSONObject;

/** One loaded feeds ad: its data ({"data": ad}) and whether its exposure was reported. */
public final class FeedsAdData {
  private final JSONObject data;
  private final String adRef;
  private boolean exposured;

  FeedsAdData(JSONObject ad, String adRef) {
    // The ad is stored under "data". getData() returns the wrapper, so readers unwrap it with
    // optJSONObject("data").
    JSONObject wrapped = new JSONObject();
    try {
      wrapped.put("data", ad);
    } catch (Exception ignored) {
    }
    this.data = wrapped;
    this.adRef = adRef;
  }

  private JSONObject ad() {
    return data.optJSONObject("data");
  }

  public JSONObject getData() {
    return data;
  }

  /**
   * optString gives "" when a field is missing, never null.
   */
  public String getAdId() {
    return ad().optString("cl");
  }

  /** The placement id the ad was loaded for (the container reports its exposure under it). */
  public String getAdRef() {
    return adRef;
  }

  public String getTraceId() {
    return ad().optString("traceid");
  }

  public String getReportUrl() {
    return ad().optString("apurl");
  }

  public String getDisplayName() {
    return ad().optString("txt");
  }

  public boolean isExposured() {
    return exposured;
  }

  /**
   * Only a flag. Setting it reports nothing by itself.
   */
  public void setExposured(boolean exposured) {
    this.exposured = exposured;
  }
}
