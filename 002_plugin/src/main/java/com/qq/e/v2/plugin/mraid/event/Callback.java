package com.qq.e.v2.plugin.mraid.event;

/** An ad view that handles its web view's events as messages. */
public interface Callback {
  /**
   * Each event arrives as a Message whose data is never null.
   */
  void handleMessage(Message message);
}
