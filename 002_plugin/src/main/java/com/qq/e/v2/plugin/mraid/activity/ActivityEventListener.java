package com.qq.e.v2.plugin.mraid.activity;

/** A screen listening to its ad web view under a name. */
public interface ActivityEventListener {
  /**
   * Name under which the screen listens to its web view.
   */
  String getListenerName();

  void onEvent(ActivityEvent event);
}
