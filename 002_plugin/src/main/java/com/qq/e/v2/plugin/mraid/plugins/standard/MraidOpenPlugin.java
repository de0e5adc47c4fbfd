package com.qq.e.v2.plugin.mraid.plugins.standard;

import com.qq.e.v2.plugin.mraid.plugins.WebViewPlugin;
import com.qq.e.v2.plugin.mraid.AdWebView;
import com.qq.e.v2.plugin.mraid.MraidController;

import org.json.JSONObject;

/** mraid.open(). */
public final class MraidOpenPlugin extends WebViewPlugin {
  private static final MraidOpenPlugin INSTANCE = new MraidOpenPlugin();

  private MraidOpenPlugin() {
  }

  public static MraidOpenPlugin getInstance() {
    return INSTANCE;
  }

  @Override
  public String getName() {
    return "mraid.open";
  }

  @Override
  public void handle(AdWebView view, String action, JSONObject params, String callbackId) {
    // mraid.open(url) opens the URL in the in-app browser; without a URL it is a click on the ad.
    MraidController c = controllerOf(view);
    // With no controller neither the browser nor the ad click happens.
    if (c == null) {
      return;
    }
    String url = params.optString("url");
    // optString gives "" for both a missing and a null url, so both count as no URL.
    if (url.length() > 0) {
      c.openInnerBrowser(url);
    } else {
      c.openAdView();
    }
  }
}
