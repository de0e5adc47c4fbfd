/*
 * Replies to any "appInfo" action with the host app's id (appid), name (an) and version (appv),
 * read from the app status that GDTADManager holds.
 */
package com.qq.e.v2.plugin.mraid.plugin.builtin;

import com.qq.e.v2.plugin.mraid.plugin.MraidPlugin;
import com.qq.e.v2.plugin.mraid.AdWebView;
import com.qq.e.v2.managers.GDTADManager;
import com.qq.e.v2.managers.status.APPStatus;

import org.json.JSONObject;

/** The hosting app's id, name and version. */
public final class AppInfoPlugin extends MraidPlugin {
  private static final AppInfoPlugin INSTANCE = new AppInfoPlugin();

  private AppInfoPlugin() {
  }

  public static AppInfoPlugin getInstance() {
    return INSTANCE;
  }

  @Override
  public String getName() {
    return "appInfo";
  }

  @Override
  public void handle(AdWebView view, String action, JSONObject params, String callbackId) {
    APPStatus status = GDTADManager.getInstance().getAppStatus();
    JSONObject info = new JSONObject();
    try {
      // Without an app status the reply is an empty object. A failure part way keeps the keys
      // already put, and the reply is sent either way.
      if (status != null) {
        info.put("appid", status.getAPPID());
        info.put("an", status.getAPPName());
        info.put("appv", status.getAPPVersion());
      }
    } catch (Exception ignored) {
    }
    view.reply(callbackId, info);
  }
}
