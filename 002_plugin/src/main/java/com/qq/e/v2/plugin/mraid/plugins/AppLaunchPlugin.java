/*
 * Asks PluginHelper to start an installed app from the package, deep link, ad id and click id in
 * params. It fires ADLeftApplication on success and replies with success true or false.
 */
package com.qq.e.v2.plugin.mraid.plugins;

import com.qq.e.v2.plugin.mraid.AdWebView;
import com.qq.e.v2.plugin.mraid.event.AdEventType;
import com.qq.e.v2.plugin.util.PluginHelper;

import org.json.JSONObject;

/** Launches an installed app (deep link first). */
public final class AppLaunchPlugin extends WebViewPlugin {
  private static final AppLaunchPlugin INSTANCE = new AppLaunchPlugin();

  private AppLaunchPlugin() {
  }

  public static AppLaunchPlugin getInstance() {
    return INSTANCE;
  }

  @Override
  public String getName() {
    return "appLaunch";
  }

  @Override
  public void handle(AdWebView view, String action, JSONObject params, String callbackId) {
    // The null defaults pass absent fields on as null rather than as "".
    boolean ok = PluginHelper.startInstalledApp(view.getContext(), params.optString("pkg", null), null,
        params.optString("deeplink", null), params.optString("adid", null), params.optString("clickid", null));
    if (ok) {
      fire(view, AdEventType.ADLeftApplication, params);
    }
    JSONObject result = new JSONObject();
    try {
      result.put("success", ok);
    } catch (Exception ignored) {
    }
    view.reply(callbackId, result);
  }
}
