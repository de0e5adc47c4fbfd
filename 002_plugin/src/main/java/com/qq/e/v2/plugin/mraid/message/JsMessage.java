package com.qq.e.v2.plugin.mraid.message;

import com.qq.e.v2.plugin.mraid.bridge.JsCommand;

import org.json.JSONObject;

/** A message to the ad page (same as a JsCommand). */
public class JsMessage extends JsCommand {
  public JsMessage(String name, JSONObject data) {
    super(name, data);
  }
}
