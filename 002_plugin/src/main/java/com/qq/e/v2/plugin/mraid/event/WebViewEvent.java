package com.qq.e.v2.plugin.mraid.event;

import org.json.JSONObject;

/** An ad web view event as a banner receives it. */
public class WebViewEvent extends AdEvent {
  /**
   * Carries the same type and data as AdEvent.
   */
  public WebViewEvent(AdEventType type, JSONObject data) {
    super(type, data);
  }
}
