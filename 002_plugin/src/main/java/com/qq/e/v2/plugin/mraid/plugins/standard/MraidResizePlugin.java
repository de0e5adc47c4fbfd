/*
 * Bridge handler named "mraid.resize" that passes the page's parameters unchanged to the MRAID
 * controller's resize. If the view is not an MraidWebView there is no controller and the call does
 * nothing.
 */
package com.qq.e.v2.plugin.mraid.plugins.standard;

import com.qq.e.v2.plugin.mraid.plugins.WebViewPlugin;
import com.qq.e.v2.plugin.mraid.AdWebView;
import com.qq.e.v2.plugin.mraid.MraidController;

import org.json.JSONObject;

/** mraid.resize(). */
public final class MraidResizePlugin extends WebViewPlugin {
  private static final MraidResizePlugin INSTANCE = new MraidResizePlugin();

  private MraidResizePlugin() {
  }

  public static MraidResizePlugin getInstance() {
    return INSTANCE;
  }

  @Override
  public String getName() {
    return "mraid.resize";
  }

  @Override
  public void handle(AdWebView view, String action, JSONObject params, String callbackId) {
    MraidController c = controllerOf(view);
    if (c != null) {
      c.resize(params);
    }
  }
}
