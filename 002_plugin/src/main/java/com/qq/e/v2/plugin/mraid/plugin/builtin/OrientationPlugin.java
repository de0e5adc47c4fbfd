/*
 * Replies with the screen orientation as "landscape" or "portrait". For lock and unlock, it first
 * changes the hosting Activity's requested orientation.
 */
package com.qq.e.v2.plugin.mraid.plugin.builtin;

import com.qq.e.v2.plugin.mraid.plugin.MraidPlugin;
import com.qq.e.v2.plugin.mraid.AdWebView;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import org.json.JSONObject;

/** Orientation of the screen. */
public final class OrientationPlugin extends MraidPlugin {
  private static final OrientationPlugin INSTANCE = new OrientationPlugin();

  private OrientationPlugin() {
  }

  public static OrientationPlugin getInstance() {
    return INSTANCE;
  }

  @Override
  public String getName() {
    return "orientation";
  }

  @Override
  public void handle(AdWebView view, String action, JSONObject params, String callbackId) {
    // Current orientation; "lock"/"unlock" pin or free the screen while the ad shows.
    Context ctx = view.getContext();
    // Lock pins whichever of the two orientations is current, and unlock hands control back with
    // SCREEN_ORIENTATION_UNSPECIFIED. When the view's context is not an Activity, both are skipped
    // but the reply is still sent.
    if ("lock".equals(action) && ctx instanceof Activity) {
      ((Activity) ctx).setRequestedOrientation(
          ctx.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
              ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    } else if ("unlock".equals(action) && ctx instanceof Activity) {
      ((Activity) ctx).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }
    JSONObject info = new JSONObject();
    try {
      // Any configuration value other than landscape, including undefined, is reported as
      // "portrait".
      info.put("orientation", ctx.getResources().getConfiguration().orientation
          == Configuration.ORIENTATION_LANDSCAPE ? "landscape" : "portrait");
    } catch (Exception ignored) {
    }
    view.reply(callbackId, info);
  }
}
