package com.qq.e.v2.plugin.web.event;

/** Listens to the events of an ad page. */
public interface AdEventListener {
  /**
   * A single method, so every event type reaches each listener.
   */
  void onEvent(AdLifeEvent event);
}
