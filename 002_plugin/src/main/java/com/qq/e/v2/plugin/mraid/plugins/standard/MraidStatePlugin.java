/*
 * Bridge handler named "mraid.state" that chooses by action among "ready", "useCustomClose" and
 * "exposure", and ignores any other action. Ready and exposure become AdEvents on the web view,
 * and the controller is used only when the view has one.
 */
package com.qq.e.v2.plugin.mraid.plugins.standard;

import com.qq.e.v2.plugin.mraid.plugins.WebViewPlugin;
import com.qq.e.v2.plugin.mraid.AdWebView;
import com.qq.e.v2.plugin.mraid.event.AdEventType;
import com.qq.e.v2.plugin.mraid.MraidController;

import org.json.JSONObject;

/** MRAID state and events of the creative. */
public final class MraidStatePlugin extends WebViewPlugin {
  private static final MraidStatePlugin INSTANCE = new MraidStatePlugin();

  private MraidStatePlugin() {
  }

  public static MraidStatePlugin getInstance() {
    return INSTANCE;
  }

  @Override
  public String getName() {
    return "mraid.state";
  }

  @Override
  public void handle(AdWebView view, String action, JSONObject params, String callbackId) {
    // The creative's MRAID life: ready (features and events on), custom close, exposure.
    MraidController c = controllerOf(view);
    // Ready makes the controller, if present, send its supported features and switch events on
    // before the event goes out.
    if ("ready".equals(action)) {
      if (c != null) {
        c.sendSupports();
        c.enableEvents(true);
      }
      // ADReady is fired with the page's params even when no controller exists.
      fire(view, AdEventType.ADReady, params);
    } else if ("useCustomClose".equals(action) && c != null) {
      // optBoolean defaults to false, so a call that leaves out value turns custom close off.
      c.setShouldUseCustomClose(params.optBoolean("value"));
    } else if ("exposure".equals(action)) {
      fire(view, AdEventType.Exposured, params);
    }
  }
}
