/*
 * Opens the url from params in the in-app browser through openInnerBrowser, then fires
 * ADOpenOverlay; an empty or missing url does nothing.
 */
package com.qq.e.v2.plugin.mraid.plugins;

import com.qq.e.v2.plugin.mraid.AdWebView;
import com.qq.e.v2.plugin.mraid.event.AdEventType;

import org.json.JSONObject;

/** Opens the ad's landing page in the in-app browser. */
public final class LandingPagePlugin extends WebViewPlugin {
  private static final LandingPagePlugin INSTANCE = new LandingPagePlugin();

  private LandingPagePlugin() {
  }

  public static LandingPagePlugin getInstance() {
    return INSTANCE;
  }

  @Override
  public String getName() {
    return "landingPage";
  }

  @Override
  public void handle(AdWebView view, String action, JSONObject params, String callbackId) {
    String url = params.optString("url");
    if (url.length() > 0) {
      openInnerBrowser(view, url);
      // The event fires after the browser call, and no reply goes to callbackId.
      fire(view, AdEventType.ADOpenOverlay, params);
    }
  }
}
