/*
 * Singleton bridge handler named "report" that lets the page send any ping URL through
 * TraceReporter.
 */
package com.qq.e.v2.plugin.web.handler;

import com.qq.e.v2.plugin.mraid.AdWebView;
import com.qq.e.v2.plugin.mraid.event.AdEventType;
import com.qq.e.v2.plugin.trace.TraceReporter;

import org.json.JSONObject;

/** Report pings of the page. */
public final class ReportHandler extends JsPlugin {
  private static final ReportHandler INSTANCE = new ReportHandler();

  private ReportHandler() {
  }

  public static ReportHandler getInstance() {
    return INSTANCE;
  }

  @Override
  public String getName() {
    return "report";
  }

  @Override
  public void handle(AdWebView view, String action, JSONObject params, String callbackId) {
    // retry is off unless the page sends retry: true, and an empty url sends nothing.
    TraceReporter.report(params.optString("url"), params.optBoolean("retry", false));
  }
}
