/*
 * Starts an external ACTION_VIEW activity for the url in params and fires ADLeftApplication once
 * it has started. Empty urls are ignored.
 */
package com.qq.e.v2.plugin.mraid.plugins;

import com.qq.e.v2.plugin.mraid.AdWebView;
import com.qq.e.v2.plugin.mraid.event.AdEventType;
import android.content.Intent;
import android.net.Uri;

import com.qq.e.v2.util.GDTLogger;

import org.json.JSONObject;

/** Opens a URL outside the app. */
public final class OpenUrlPlugin extends WebViewPlugin {
  private static final OpenUrlPlugin INSTANCE = new OpenUrlPlugin();

  private OpenUrlPlugin() {
  }

  public static OpenUrlPlugin getInstance() {
    return INSTANCE;
  }

  @Override
  public String getName() {
    return "openUrl";
  }

  @Override
  public void handle(AdWebView view, String action, JSONObject params, String callbackId) {
    String url = params.optString("url");
    if (url.length() == 0) {
      return;
    }
    try {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      // The view's context need not be an Activity, and starting an activity from a non-Activity
      // context requires FLAG_ACTIVITY_NEW_TASK.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      view.getContext().startActivity(intent);
      fire(view, AdEventType.ADLeftApplication, params);
    } catch (Exception e) {
      // A failure, such as no app handling the url's scheme, is logged, and the event is not
      // fired.
      GDTLogger.w("can not open " + url, e);
    }
  }
}
