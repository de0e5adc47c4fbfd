package com.qq.e.v2.plugin.mraid.plugins;

import com.qq.e.v2.plugin.mraid.AdWebView;

import org.json.JSONObject;

/** Actions of the APK download pop-up page. */
public final class ApkPopPlugin extends WebViewPlugin {
  private static final ApkPopPlugin INSTANCE = new ApkPopPlugin();

  private ApkPopPlugin() {
  }

  public static ApkPopPlugin getInstance() {
    return INSTANCE;
  }

  @Override
  public String getName() {
    return "apkPop";
  }

  @Override
  public void handle(AdWebView view, String action, JSONObject params, String callbackId) {
    // The APK detail pop-up's download button.
    if ("download".equals(action)) {
      // Same action type DownloadPlugin uses to start a download; other actions are ignored
      // without a reply.
      openAd(view, params, 1);
    }
  }
}
