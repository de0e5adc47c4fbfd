/*
 * Bridge handler named "mraid.expand" that passes the page's parameters unchanged to the MRAID
 * controller's expand. If the view is not an MraidWebView there is no controller and the call is a
 * no-op.
 */
package com.qq.e.v2.plugin.mraid.plugins.standard;

import com.qq.e.v2.plugin.mraid.plugins.WebViewPlugin;
import com.qq.e.v2.plugin.mraid.AdWebView;
import com.qq.e.v2.plugin.mraid.MraidController;

import org.json.JSONObject;

/** mraid.expand(). */
public final class MraidExpandPlugin extends WebViewPlugin {
  private static final MraidExpandPlugin INSTANCE = new MraidExpandPlugin();

  private MraidExpandPlugin() {
  }

  public static MraidExpandPlugin getInstance() {
    return INSTANCE;
  }

  @Override
  public String getName() {
    return "mraid.expand";
  }

  @Override
  public void handle(AdWebView view, String action, JSONObject params, String callbackId) {
    MraidController c = controllerOf(view);
    if (c != null) {
      c.expand(params);
    }
  }
}
