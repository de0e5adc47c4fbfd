/*
 * Singleton bridge handler named "close". When the page calls it, the view's listeners get an
 * ADClosed event carrying the page's params; the handler itself does not touch the view.
 */
package com.qq.e.v2.plugin.web.handler;

import com.qq.e.v2.plugin.mraid.AdWebView;
import com.qq.e.v2.plugin.mraid.event.AdEventType;

import org.json.JSONObject;

/** The page closes its ad. */
public final class CloseHandler extends JsPlugin {
  private static final CloseHandler INSTANCE = new CloseHandler();

  private CloseHandler() {
  }

  public static CloseHandler getInstance() {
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
