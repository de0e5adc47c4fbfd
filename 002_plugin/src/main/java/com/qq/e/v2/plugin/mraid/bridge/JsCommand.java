package com.qq.e.v2.plugin.mraid.bridge;

import org.json.JSONObject;

/** A named message with parameters sent to the ad page's script. */
public class JsCommand {
  private final String name;
  private final JSONObject params;

  public JsCommand(String name, JSONObject params) {
    this.name = name;
    this.params = params;
  }

  public String getName() {
    return name;
  }

  public JSONObject getParams() {
    return params;
  }
}
