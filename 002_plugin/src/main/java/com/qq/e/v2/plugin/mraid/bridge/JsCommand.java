package com.qq.e.v2.plugin.mraid.bridge;

/** A named message with parameters sent to the ad page's script. */
public class JsCommand {
  private final String name;
  /**
   * A JSONArray is also sent inline; null reaches the page as JavaScript null.
   */
  private final Object params;

  /** params: a JSONObject, or a plain value (sent as a JSON string). */
  public JsCommand(String name, Object params) {
    this.name = name;
    this.params = params;
  }

  public String getName() {
    return name;
  }

  public Object getParams() {
    return params;
  }
}
