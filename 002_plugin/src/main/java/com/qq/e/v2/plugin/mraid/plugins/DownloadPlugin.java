package com.qq.e.v2.plugin.mraid.plugins;

import com.qq.e.v2.plugin.mraid.AdWebView;

import org.json.JSONObject;

/** App downloads started from the page. */
public final class DownloadPlugin extends WebViewPlugin {
  private static final DownloadPlugin INSTANCE = new DownloadPlugin();

  private DownloadPlugin() {
  }

  public static DownloadPlugin getInstance() {
    return INSTANCE;
  }

  @Override
  public String getName() {
    return "download";
  }

  @Override
  public void handle(AdWebView view, String action, JSONObject params, String callbackId) {
    // Starts the app download of the ad named in params (a click of action type 1).
    if ("start".equals(action)) {
      // Other actions are ignored, and the page gets no reply for any action.
      openAd(view, params, 1);
    }
  }
}
