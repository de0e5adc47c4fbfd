package com.qq.e.v2.plugin.web.event;

import com.qq.e.v2.plugin.mraid.event.AdEvent;
import com.qq.e.v2.plugin.mraid.event.AdEventType;

import org.json.JSONObject;

/** An ad page event as its page-event listeners receive it. */
public class AdLifeEvent extends AdEvent {
  /**
   * Same type and data as AdEvent; only the class differs.
   */
  public AdLifeEvent(AdEventType type, JSONObject data) {
    super(type, data);
  }
}
