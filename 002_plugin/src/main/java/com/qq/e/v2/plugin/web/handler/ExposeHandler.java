/*
 * Singleton bridge handler for the page's "expose" call. It fires Exposured to the view's
 * listeners, then pings the page's apurl.
 */
package com.qq.e.v2.plugin.web.handler;

import com.qq.e.v2.plugin.mraid.AdWebView;
import com.qq.e.v2.plugin.mraid.event.AdEventType;
import com.qq.e.v2.plugin.trace.TraceReporter;

import org.json.JSONObject;

/** Exposures. */
public final class ExposeHandler extends JsPlugin {
  private static final ExposeHandler INSTANCE = new ExposeHandler();

  private ExposeHandler() {
  }

  public static ExposeHandler getInstance() {
    return INSTANCE;
  }

  @Override
  public String getName() {
    return "expose";
  }

  @Override
  public void handle(AdWebView view, String action, JSONObject params, String callbackId) {
    fire(view, AdEventType.Exposured, params);
    // Exposure pings use retry mode; an empty apurl is skipped by TraceReporter.
    TraceReporter.report(params.optString("apurl"), true);
  }
}
