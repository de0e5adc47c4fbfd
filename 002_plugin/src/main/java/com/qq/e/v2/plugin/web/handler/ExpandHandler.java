/*
 * Singleton bridge handler named "expand". It opens the URL the page names in the inner browser
 * and then reports ADOpenOverlay.
 */
package com.qq.e.v2.plugin.web.handler;

import com.qq.e.v2.plugin.mraid.AdWebView;
import com.qq.e.v2.plugin.mraid.event.AdEventType;

import org.json.JSONObject;

/** Opens the detail page. */
public final class ExpandHandler extends JsPlugin {
  private static final ExpandHandler INSTANCE = new ExpandHandler();

  private ExpandHandler() {
  }

  public static ExpandHandler getInstance() {
    return INSTANCE;
  }

  @Override
  public String getName() {
    return "expand";
  }

  @Override
  public void handle(AdWebView view, String action, JSONObject params, String callbackId) {
    // Opens the ad's detail (landing) page over the app.
    String url = params.optString("url");
    // A missing or empty url does nothing: no browser opens and no event is fired, since optString
    // gives an empty string.
    if (url.length() > 0) {
      openInnerBrowser(view, url);
      fire(view, AdEventType.ADOpenOverlay, params);
    }
  }
}
