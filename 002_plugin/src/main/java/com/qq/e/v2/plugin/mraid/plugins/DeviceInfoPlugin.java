/*
 * Replies to any "deviceInfo" action with the OS name and version, model and screen density. When
 * GDTADManager has a device status, it also adds the device id, connection value and screen
 * orientation.
 */
package com.qq.e.v2.plugin.mraid.plugins;

import com.qq.e.v2.plugin.mraid.plugin.MraidPlugin;
import com.qq.e.v2.plugin.mraid.AdWebView;
import android.os.Build;

import com.qq.e.v2.managers.GDTADManager;
import com.qq.e.v2.managers.status.DeviceStatus;

import org.json.JSONObject;

/** Device facts for the page (banners and interstitials share it). */
public final class DeviceInfoPlugin extends MraidPlugin {
  private static final DeviceInfoPlugin INSTANCE = new DeviceInfoPlugin();

  private DeviceInfoPlugin() {
  }

  public static DeviceInfoPlugin getInstance() {
    return INSTANCE;
  }

  @Override
  public String getName() {
    return "deviceInfo";
  }

  @Override
  public void handle(AdWebView view, String action, JSONObject params, String callbackId) {
    // Answers the device facts the page needs to lay out and to build its reports.
    DeviceStatus status = GDTADManager.getInstance().getDeviceStatus();
    JSONObject info = new JSONObject();
    try {
      info.put("os", "android");
      info.put("osv", Build.VERSION.RELEASE);
      info.put("model", Build.MODEL);
      // density is the display's scale factor, so a 100dp box spans 100 × density pixels, for
      // example 200 at 2.0.
      info.put("density", view.getResources().getDisplayMetrics().density);
      // With no device status only the first four keys are sent, and an exception part way keeps
      // the keys already put.
      if (status != null) {
        info.put("did", status.getDid());
        info.put("conn", status.getNetworkType().getConnValue());
        info.put("so", status.getScreenOrientation());
      }
    } catch (Exception ignored) {
    }
    view.reply(callbackId, info);
  }
}
