/*
 * Fires PopupClosed with the page's params whatever the action name, and sends no reply to
 * callbackId.
 */
package com.qq.e.v2.plugin.mraid.plugins;

import com.qq.e.v2.plugin.mraid.AdWebView;
import com.qq.e.v2.plugin.mraid.event.AdEventType;

import org.json.JSONObject;

/** Closes the pop-up page. */
public final class PopClosePlugin extends WebViewPlugin {
  private static final PopClosePlugin INSTANCE = new PopClosePlugin();

  private PopClosePlugin() {
  }

  public static PopClosePlugin getInstance() {
    return INSTANCE;
  }

  @Override
  public String getName() {
    return "popClose";
  }

  @Override
  public void handle(AdWebView view, String action, JSONObject params, String callbackId) {
    fire(view, AdEventType.PopupClosed, params);
  }
}
