/*
 * Singleton bridge handler named "resize" that sets the ad view's height from a dp value the page
 * sends.
 */
package com.qq.e.v2.plugin.web.handler;

import com.qq.e.v2.plugin.mraid.AdWebView;
import com.qq.e.v2.plugin.mraid.event.AdEventType;
import android.view.ViewGroup;

import org.json.JSONObject;

/** Sizes the view to its content. */
public final class ResizeHandler extends JsPlugin {
  private static final ResizeHandler INSTANCE = new ResizeHandler();

  private ResizeHandler() {
  }

  public static ResizeHandler getInstance() {
    return INSTANCE;
  }

  @Override
  public String getName() {
    return "resize";
  }

  @Override
  public void handle(AdWebView view, String action, JSONObject params, String callbackId) {
    // Fits the view's height to the page content (height in dp).
    int dp = params.optInt("height", -1);
    // A missing, zero or negative height leaves the view unchanged.
    if (dp > 0) {
      ViewGroup.LayoutParams lp = view.getLayoutParams();
      // Converts dp to px, rounding to the nearest pixel: 33 dp at density 1.5 is 49.5, and adding
      // 0.5 truncates to 50.
      int px = (int) (dp * view.getResources().getDisplayMetrics().density + 0.5f);
      if (lp != null) {
        lp.height = px;
        view.setLayoutParams(lp);
      } else {
        // Without layout params, only a minimum height can be set.
        view.setMinimumHeight(px);
      }
    }
  }
}
