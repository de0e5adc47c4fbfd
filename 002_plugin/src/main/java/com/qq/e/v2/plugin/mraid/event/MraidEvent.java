package com.qq.e.v2.plugin.mraid.event;

import org.json.JSONObject;

/** An ad web view event as an interstitial receives it. */
public class MraidEvent extends AdEvent {
  /**
   * Carries the same type and data as AdEvent.
   */
  public MraidEvent(AdEventType type, JSONObject data) {
    super(type, data);
  }
}
