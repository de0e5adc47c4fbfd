package com.qq.e.v2.plugin.mraid.event;

import org.json.JSONObject;

/** An ad web view event as a splash view receives it. */
public class Message extends AdEvent {
  /**
   * Carries the same type and data as AdEvent.
   */
  public Message(AdEventType type, JSONObject data) {
    super(type, data);
  }
}
