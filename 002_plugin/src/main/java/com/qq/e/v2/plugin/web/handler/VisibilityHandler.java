package com.qq.e.v2.plugin.web.handler;

import com.qq.e.v2.plugin.mraid.AdWebView;
import com.qq.e.v2.plugin.mraid.event.AdEventType;
import android.graphics.Rect;
import android.view.View;

import org.json.JSONObject;

/** Visibility of the ad for the page. */
public final class VisibilityHandler extends JsPlugin {
  private static final VisibilityHandler INSTANCE = new VisibilityHandler();

  private VisibilityHandler() {
  }

  public static VisibilityHandler getInstance() {
    return INSTANCE;
  }

  @Override
  public String getName() {
    return "visibility";
  }

  @Override
  public void handle(AdWebView view, String action, JSONObject params, String callbackId) {
    // Whether the view is on screen now (shown, in a visible window, inside the screen).
    Rect rect = new Rect();
    // All three must hold. getGlobalVisibleRect is false when no part of the view is on screen, so
    // a view scrolled off counts as hidden even while shown.
    boolean visible = view.isShown() && view.getWindowVisibility() == View.VISIBLE && view.getGlobalVisibleRect(rect);
    JSONObject info = new JSONObject();
    try {
      info.put("visible", visible);
    } catch (Exception ignored) {
    }
    view.reply(callbackId, info);
  }
}
