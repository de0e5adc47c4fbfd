package com.qq.e.v2.plugin.web.handler;

import com.qq.e.v2.plugin.mraid.AdWebView;
import com.qq.e.v2.plugin.mraid.event.AdEventType;

import org.json.JSONObject;

/** The page is ready to show its ad. */
public final class ShowHandler extends JsPlugin {
  private static final ShowHandler INSTANCE = new ShowHandler();

  private ShowHandler() {
  }

  public static ShowHandler getInstance() {
    return INSTANCE;
  }

  @Override
  public String getName() {
    return "show";
  }

  /**
   * No reply goes back to the page; callbackId is unused.
   */
  @Override
  public void handle(AdWebView view, String action, JSONObject params, String callbackId) {
    // The page has an ad to show (its data carries the exposure URLs).
    fire(view, AdEventType.ADReady, params);
  }
}
