package com.qq.e.v2.plugin.mraid.plugins;

import com.qq.e.v2.plugin.mraid.AdWebView;
import com.qq.e.v2.plugin.mraid.event.AdEventType;
import com.qq.e.v2.plugin.trace.TraceReporter;

import org.json.JSONObject;

/** Ad exposures. */
public final class ExposurePlugin extends WebViewPlugin {
  private static final ExposurePlugin INSTANCE = new ExposurePlugin();

  private ExposurePlugin() {
  }

  public static ExposurePlugin getInstance() {
    return INSTANCE;
  }

  @Override
  public String getName() {
    return "exposure";
  }

  @Override
  public void handle(AdWebView view, String action, JSONObject params, String callbackId) {
    // The ad was seen: report to the app, then ping the exposure URL.
    fire(view, AdEventType.Exposured, params);
    // Same order as the core plugin's exposure: listeners first, then the URL ping.
    TraceReporter.report(params.optString("apurl"), true);
  }
}
