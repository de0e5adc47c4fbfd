/*
 * Singleton bridge handler named "orientation" that answers the page's call with the current
 * screen orientation.
 */
package com.qq.e.v2.plugin.web.handler;

import com.qq.e.v2.plugin.mraid.AdWebView;
import com.qq.e.v2.plugin.mraid.event.AdEventType;
import android.content.res.Configuration;

import org.json.JSONObject;

/** Screen orientation for the page. */
public final class OrientationHandler extends JsPlugin {
  private static final OrientationHandler INSTANCE = new OrientationHandler();

  private OrientationHandler() {
  }

  public static OrientationHandler getInstance() {
    return INSTANCE;
  }

  @Override
  public String getName() {
    return "orientation";
  }

  @Override
  public void handle(AdWebView view, String action, JSONObject params, String callbackId) {
    JSONObject info = new JSONObject();
    try {
      // Only landscape is reported as such; portrait, square and undefined configurations all read
      // as "portrait".
      info.put("orientation", view.getResources().getConfiguration().orientation
          == Configuration.ORIENTATION_LANDSCAPE ? "landscape" : "portrait");
    } catch (Exception ignored) {
    }
    // The reply is sent even if filling info failed, in which case it carries an empty object.
    view.reply(callbackId, info);
  }
}
