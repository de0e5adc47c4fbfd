/*
 * Handles bridge calls under the name "registry". Only addEventListener has an effect: it switches
 * on the controller's events.
 */
package com.qq.e.v2.plugin.mraid.plugin;

import com.qq.e.v2.plugin.mraid.AdWebView;
import com.qq.e.v2.plugin.mraid.MraidController;

import org.json.JSONObject;

/** Page event registrations. */
public final class RegistryPlugin extends MraidPlugin {
  private static final RegistryPlugin INSTANCE = new RegistryPlugin();

  private RegistryPlugin() {
  }

  public static RegistryPlugin getInstance() {
    return INSTANCE;
  }

  @Override
  public String getName() {
    return "registry";
  }

  @Override
  public void handle(AdWebView view, String action, JSONObject params, String callbackId) {
    // The page registers for size, position and viewability events.
    MraidController c = controllerOf(view);
    // Other actions, and views with no controller, are ignored. Nothing here ever passes false,
    // and no reply goes back to callbackId.
    if ("addEventListener".equals(action) && c != null) {
      c.enableEvents(true);
    }
  }
}
