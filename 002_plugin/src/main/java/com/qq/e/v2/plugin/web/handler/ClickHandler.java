/*
 * Singleton bridge handler for the page's "click" call. It first fires Clicked to the view's
 * listeners and then opens the ad.
 */
package com.qq.e.v2.plugin.web.handler;

import com.qq.e.v2.plugin.mraid.AdWebView;
import com.qq.e.v2.plugin.mraid.event.AdEventType;

import org.json.JSONObject;

/** Clicks on the page's ad. */
public final class ClickHandler extends JsPlugin {
  private static final ClickHandler INSTANCE = new ClickHandler();

  private ClickHandler() {
  }

  public static ClickHandler getInstance() {
    return INSTANCE;
  }

  @Override
  public String getName() {
    return "click";
  }

  @Override
  public void handle(AdWebView view, String action, JSONObject params, String callbackId) {
    fire(view, AdEventType.Clicked, params);
    // acttype defaults to 1 when the page sends none.
    openAd(view, params, params.optInt("acttype", 1));
  }
}
