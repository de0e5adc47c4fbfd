/*
 * Fires ADClosed with the page's params whatever the action name. Unlike the "mraid" close, it
 * never consults an MraidController and sends no reply.
 */
package com.qq.e.v2.plugin.mraid.plugins;

import com.qq.e.v2.plugin.mraid.AdWebView;
import com.qq.e.v2.plugin.mraid.event.AdEventType;

import org.json.JSONObject;

/** The page's close button. */
public final class ClosePlugin extends WebViewPlugin {
  private static final ClosePlugin INSTANCE = new ClosePlugin();

  private ClosePlugin() {
  }

  public static ClosePlugin getInstance() {
    return INSTANCE;
  }

  @Override
  public String getName() {
    return "close";
  }

  @Override
  public void handle(AdWebView view, String action, JSONObject params, String callbackId) {
    fire(view, AdEventType.ADClosed, params);
  }
}
