/*
 * Bridge handler named "toast" that shows the page's text as an Android toast on the web view's
 * context. The action is not checked, and params.long picks a long rather than a short duration.
 */
package com.qq.e.v2.plugin.mraid.plugins;

import com.qq.e.v2.plugin.mraid.AdWebView;
import android.widget.Toast;

import org.json.JSONObject;

/** Toasts the page asks for. */
public final class ToastPlugin extends WebViewPlugin {
  private static final ToastPlugin INSTANCE = new ToastPlugin();

  private ToastPlugin() {
  }

  public static ToastPlugin getInstance() {
    return INSTANCE;
  }

  @Override
  public String getName() {
    return "toast";
  }

  @Override
  public void handle(AdWebView view, String action, JSONObject params, String callbackId) {
    String text = params.optString("text");
    // optString returns "" for a missing text, so a call without text shows nothing.
    if (text.length() > 0) {
      Toast.makeText(view.getContext(), text,
          params.optBoolean("long", false) ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
  }
}
