/*
 * Maps the page's life actions to ad events: ready to ADReady, openOverlay and closeOverlay to the
 * overlay events, and loadFail to ResourceLoadFail. The log action writes the msg param to the
 * debug log.
 */
package com.qq.e.v2.plugin.mraid.plugins;

import com.qq.e.v2.plugin.mraid.AdWebView;
import com.qq.e.v2.plugin.mraid.event.AdEventType;
import com.qq.e.v2.util.GDTLogger;

import org.json.JSONObject;

/** Page life events and log lines. */
public final class CommonPlugin extends WebViewPlugin {
  private static final CommonPlugin INSTANCE = new CommonPlugin();

  private CommonPlugin() {
  }

  public static CommonPlugin getInstance() {
    return INSTANCE;
  }

  @Override
  public String getName() {
    return "common";
  }

  @Override
  public void handle(AdWebView view, String action, JSONObject params, String callbackId) {
    // Page life: ready, overlay open/close, a failed load, and log lines.
    if ("ready".equals(action)) {
      fire(view, AdEventType.ADReady, params);
    } else if ("openOverlay".equals(action)) {
      fire(view, AdEventType.ADOpenOverlay, params);
    } else if ("closeOverlay".equals(action)) {
      fire(view, AdEventType.ADCloseOverlay, params);
    } else if ("loadFail".equals(action)) {
      fire(view, AdEventType.ResourceLoadFail, params);
    } else if ("log".equals(action)) {
      // Log lines carry a "page: " prefix, and an absent msg logs the prefix alone. Unknown
      // actions match no branch and are ignored, and no action here replies.
      GDTLogger.d("page: " + params.optString("msg"));
    }
  }
}
