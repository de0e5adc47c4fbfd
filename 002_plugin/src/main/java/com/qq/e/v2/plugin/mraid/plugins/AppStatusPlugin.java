/*
 * Replies with the queried package name and the status code that DownloadController reports for
 * it.
 */
package com.qq.e.v2.plugin.mraid.plugins;

import com.qq.e.v2.plugin.mraid.AdWebView;
import com.qq.e.v2.plugin.download.DownloadController;

import org.json.JSONObject;

/** Install/download status of apps for the page. */
public final class AppStatusPlugin extends WebViewPlugin {
  private static final AppStatusPlugin INSTANCE = new AppStatusPlugin();

  private AppStatusPlugin() {
  }

  public static AppStatusPlugin getInstance() {
    return INSTANCE;
  }

  @Override
  public String getName() {
    return "appStatus";
  }

  @Override
  public void handle(AdWebView view, String action, JSONObject params, String callbackId) {
    // Installed/downloading status of a package, as the download controller knows it.
    String pkg = params.optString("pkg");
    JSONObject result = new JSONObject();
    try {
      result.put("pkg", pkg);
      // An empty or missing pkg skips the controller and reports status 0. An exception leaves the
      // status key out but still sends pkg.
      result.put("status", pkg.length() == 0 ? 0
          : DownloadController.getInstance().getStatus(view.getContext(), pkg));
    } catch (Exception ignored) {
    }
    view.reply(callbackId, result);
  }
}
