/*
 * Singleton bridge handler named "log" that writes the page's msg to the debug log.
 */
package com.qq.e.v2.plugin.web.handler;

import com.qq.e.v2.plugin.mraid.AdWebView;
import com.qq.e.v2.plugin.mraid.event.AdEventType;
import com.qq.e.v2.util.GDTLogger;

import org.json.JSONObject;

/** Log lines of the page. */
public final class LogHandler extends JsPlugin {
  private static final LogHandler INSTANCE = new LogHandler();

  private LogHandler() {
  }

  public static LogHandler getInstance() {
    return INSTANCE;
  }

  @Override
  public String getName() {
    return "log";
  }

  @Override
  public void handle(AdWebView view, String action, JSONObject params, String callbackId) {
    // A missing msg logs "page: " with nothing after it, and nothing is replied to the page.
    GDTLogger.d("page: " + params.optString("msg"));
  }
}
