/*
 * Bridge handler registered under "report". On the "ping" action it passes the page's url and
 * retry flag to TraceReporter and ignores every other action; the single shared instance keeps no
 * state of its own.
 */
package com.qq.e.v2.plugin.mraid.plugins;

import com.qq.e.v2.plugin.mraid.AdWebView;
import com.qq.e.v2.plugin.trace.TraceReporter;

import org.json.JSONObject;

/** Report pings the page asks for. */
public final class ReportPlugin extends WebViewPlugin {
  private static final ReportPlugin INSTANCE = new ReportPlugin();

  private ReportPlugin() {
  }

  public static ReportPlugin getInstance() {
    return INSTANCE;
  }

  @Override
  public String getName() {
    return "report";
  }

  @Override
  public void handle(AdWebView view, String action, JSONObject params, String callbackId) {
    if ("ping".equals(action)) {
      // A missing url becomes the empty string through optString, and a missing retry reads as
      // false.
      TraceReporter.report(params.optString("url"), params.optBoolean("retry", false));
    }
  }
}
