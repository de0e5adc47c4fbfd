package com.qq.e.v2.plugin.mraid.event;

import org.json.JSONObject;

/** An event of an ad web view: its type and the page's data (never null). */
public class AdEvent {
  private final AdEventType type;
  private final JSONObject data;

  public AdEvent(AdEventType type, JSONObject data) {
    this.type = type;
    // Handlers and listeners can read fields with optString and the like without a null guard.
    this.data = data == null ? new JSONObject() : data;
  }

  public AdEventType getType() {
    return type;
  }

  public JSONObject getData() {
    return data;
  }
}
