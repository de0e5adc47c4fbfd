/*
 * Handles "mraid.setOrientationProperties" by setting the requested orientation of the Activity
 * that hosts the web view. A forceOrientation of "portrait" or "landscape" locks that orientation.
 * With any other value, allowOrientationChange (true by default) decides whether the lock is
 * lifted.
 */
package com.qq.e.v2.plugin.mraid.plugins.standard;

import com.qq.e.v2.plugin.mraid.plugins.WebViewPlugin;
import com.qq.e.v2.plugin.mraid.AdWebView;
import android.app.Activity;
import android.content.pm.ActivityInfo;

import org.json.JSONObject;

/** mraid.setOrientationProperties(). */
public final class MraidOrientationPlugin extends WebViewPlugin {
  private static final MraidOrientationPlugin INSTANCE = new MraidOrientationPlugin();

  private MraidOrientationPlugin() {
  }

  public static MraidOrientationPlugin getInstance() {
    return INSTANCE;
  }

  @Override
  public String getName() {
    return "mraid.setOrientationProperties";
  }

  @Override
  public void handle(AdWebView view, String action, JSONObject params, String callbackId) {
    // forceOrientation locks the screen while the ad is open; allowOrientationChange unlocks it.
    if (!(view.getContext() instanceof Activity)) {
      // setRequestedOrientation exists only on an Activity, so a view built on any other context
      // leaves the orientation untouched.
      return;
    }
    Activity activity = (Activity) view.getContext();
    String force = params.optString("forceOrientation", "none");
    if ("portrait".equals(force)) {
      activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    } else if ("landscape".equals(force)) {
      activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    } else if (params.optBoolean("allowOrientationChange", true)) {
      // Reached only when force is neither portrait nor landscape and allowOrientationChange is
      // true or absent. With {"allowOrientationChange":false} no call is made, so the orientation
      // already requested stays in force.
      activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }
  }
}
