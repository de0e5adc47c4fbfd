/*
 * Builds a placement's ad request URL. The server comes from the settings, or ReportManager's
 * default when the setting is empty, and is followed by the appid, posid and did query parameters.
 */
package com.qq.e.v2.plugin.splash;

import com.qq.e.v2.managers.GDTADManager;
import com.qq.e.v2.plugin.report.ReportManager;
import com.qq.e.v2.plugin.util.PluginHelper;
import com.qq.e.v2.util.StringUtil;

/** The ad request URL of a placement (ad server from setting "adServerUrl"). */
public final class UrlBuilder {
  private UrlBuilder() {
  }

  public static String build(String appId, String posId, String deviceId) {
    String url = GDTADManager.getInstance().getSM().getString("adServerUrl");
    if (StringUtil.isEmpty(url)) {
      url = ReportManager.DEFAULT_AD_SERVER;
    }
    url = PluginHelper.appendQuery(url, "appid", appId);
    url = PluginHelper.appendQuery(url, "posid", posId);
    return PluginHelper.appendQuery(url, "did", deviceId);
  }
}
