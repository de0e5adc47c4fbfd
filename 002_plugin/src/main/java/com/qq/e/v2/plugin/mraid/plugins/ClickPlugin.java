/*
 * Handles the page's click call: it fires Clicked with the page's params, then opens the ad
 * through openAd.
 */
package com.qq.e.v2.plugin.mraid.plugins;

import com.qq.e.v2.plugin.mraid.AdWebView;
import com.qq.e.v2.plugin.mraid.event.AdEventType;

import org.json.JSONObject;

/** Ad clicks. */
public final class ClickPlugin extends WebViewPlugin {
  private static final ClickPlugin INSTANCE = new ClickPlugin();

  private ClickPlugin() {
  }

  public static ClickPlugin getInstance() {
    return INSTANCE;
  }

  @Override
  public String getName() {
    return "click";
  }

  @Override
  public void handle(AdWebView view, String action, JSONObject params, String callbackId) {
    // The user clicked the ad: report it, then open it.
    fire(view, AdEventType.Clicked, params);
    // A missing or non-numeric acttype falls back to 1.
    openAd(view, params, params.optInt("acttype", 1));
  }
}
