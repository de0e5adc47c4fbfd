/*
 * Replies to any "networkInfo" action with the connection value of the current network type, under
 * the key conn.
 */
package com.qq.e.v2.plugin.mraid.plugin.builtin;

import com.qq.e.v2.plugin.mraid.plugin.MraidPlugin;
import com.qq.e.v2.plugin.mraid.AdWebView;
import com.qq.e.v2.managers.GDTADManager;

import org.json.JSONObject;

/** The network type. */
public final class NetworkInfoPlugin extends MraidPlugin {
  private static final NetworkInfoPlugin INSTANCE = new NetworkInfoPlugin();

  private NetworkInfoPlugin() {
  }

  public static NetworkInfoPlugin getInstance() {
    return INSTANCE;
  }

  @Override
  public String getName() {
    return "networkInfo";
  }

  @Override
  public void handle(AdWebView view, String action, JSONObject params, String callbackId) {
    JSONObject info = new JSONObject();
    try {
      // Any exception along this chain, such as a missing device status, is swallowed, and the
      // reply is then an empty object.
      info.put("conn", GDTADManager.getInstance().getDeviceStatus().getNetworkType().getConnValue());
    } catch (Exception ignored) {
    }
    view.reply(callbackId, info);
  }
}
