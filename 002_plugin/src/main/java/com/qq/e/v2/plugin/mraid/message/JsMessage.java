package com.qq.e.v2.plugin.mraid.message;

import com.qq.e.v2.plugin.mraid.bridge.JsCommand;

/** A message to the ad page (same as a JsCommand). */
public class JsMessage extends JsCommand {
  /**
   * Sent through JsBridge.send like any JsCommand; data follows JsCommand's rules.
   */
  public JsMessage(String name, Object data) {
    super(name, data);
  }
}
