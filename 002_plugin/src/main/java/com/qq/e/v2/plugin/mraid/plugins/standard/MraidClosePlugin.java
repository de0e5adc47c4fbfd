/*
 * Bridge handler named "mraid.close" that asks the web view's MRAID controller to close the ad.
 * controllerOf yields null for any view that is not an MraidWebView, and the call then does
 * nothing.
 */
package com.qq.e.v2.plugin.mraid.plugins.standard;

import com.qq.e.v2.plugin.mraid.plugins.WebViewPlugin;
import com.qq.e.v2.plugin.mraid.AdWebView;
import com.qq.e.v2.plugin.mraid.MraidController;

import org.json.JSONObject;

/** mraid.close(). */
public final class MraidClosePlugin extends WebViewPlugin {
  private static final MraidClosePlugin INSTANCE = new MraidClosePlugin();

  private MraidClosePlugin() {
  }

  public static MraidClosePlugin getInstance() {
    return INSTANCE;
  }

  @Override
  public String getName() {
    return "mraid.close";
  }

  @Override
  public void handle(AdWebView view, String action, JSONObject params, String callbackId) {
    MraidController c = controllerOf(view);
    if (c != null) {
      c.close();
    }
  }
}
