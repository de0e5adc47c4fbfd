/*
 * Handles bridge calls under the name "mraid". It turns page actions into ad events through fire,
 * or into calls on the view's MraidController, which controllerOf looks up. Actions that need the
 * controller do nothing when it is null, and unknown actions are ignored.
 */
package com.qq.e.v2.plugin.mraid.plugin;

import com.qq.e.v2.plugin.mraid.AdWebView;
import com.qq.e.v2.plugin.mraid.event.AdEventType;
import com.qq.e.v2.plugin.mraid.MraidController;
import com.qq.e.v2.plugin.trace.TraceReporter;

import org.json.JSONObject;

/** Core MRAID calls (ready, exposure, click, close, expand, resize, open). */
public final class MraidCorePlugin extends MraidPlugin {
  private static final MraidCorePlugin INSTANCE = new MraidCorePlugin();

  private MraidCorePlugin() {
  }

  public static MraidCorePlugin getInstance() {
    return INSTANCE;
  }

  @Override
  public String getName() {
    return "mraid";
  }

  @Override
  public void handle(AdWebView view, String action, JSONObject params, String callbackId) {
    // Core calls of the interstitial page.
    MraidController c = controllerOf(view);
    // On ready the controller first sends its supported features, then ADReady is fired; without a
    // controller only ADReady fires.
    if ("ready".equals(action)) {
      if (c != null) {
        c.sendSupports();
      }
      fire(view, AdEventType.ADReady, params);
    } else if ("exposure".equals(action)) {
      fire(view, AdEventType.Exposured, params);
      TraceReporter.report(params.optString("apurl"), true);
    } else if ("click".equals(action)) {
      fire(view, AdEventType.Clicked, params);
    } else if ("close".equals(action)) {
      // In any state other than "default", the controller's close runs instead of ADClosed. In
      // state "default", or with no controller, ADClosed is fired.
      if (c != null && !"default".equals(c.getState())) {
        c.close();
      } else {
        fire(view, AdEventType.ADClosed, params);
      }
    } else if ("expand".equals(action) && c != null) {
      c.expand(params);
    } else if ("resize".equals(action) && c != null) {
      c.resize(params);
    } else if ("open".equals(action)) {
      // A non-empty url opens the in-app browser, while an empty or missing one opens the ad
      // through openAdView.
      if (c != null && params.optString("url").length() > 0) {
        c.openInnerBrowser(params.optString("url"));
      } else if (c != null) {
        c.openAdView();
      }
    } else if ("useCustomClose".equals(action) && c != null) {
      c.setShouldUseCustomClose(params.optBoolean("value"));
    }
  }
}
