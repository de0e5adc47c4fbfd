/*
 * Singleton bridge handler named "load" that turns the page's load result into an event for the
 * view's listeners.
 */
package com.qq.e.v2.plugin.web.handler;

import com.qq.e.v2.plugin.mraid.AdWebView;
import com.qq.e.v2.plugin.mraid.event.AdEventType;

import org.json.JSONObject;

/** Load result of the page's ad. */
public final class LoadHandler extends JsPlugin {
  private static final LoadHandler INSTANCE = new LoadHandler();

  private LoadHandler() {
  }

  public static LoadHandler getInstance() {
    return INSTANCE;
  }

  @Override
  public String getName() {
    return "load";
  }

  @Override
  public void handle(AdWebView view, String action, JSONObject params, String callbackId) {
    // Only the action "fail" counts as a failure; any other action, including null, fires
    // ADLoadSucc.
    if ("fail".equals(action)) {
      fire(view, AdEventType.ADLoadFail, params);
    } else {
      fire(view, AdEventType.ADLoadSucc, params);
    }
  }
}
