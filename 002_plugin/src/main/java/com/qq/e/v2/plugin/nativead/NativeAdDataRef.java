/*
 * Wraps one native ad's JSON for the app. The getters read its text, icon and image fields.
 * onExposured remembers the view and pings the ad's apurl once per instance. onClicked sends the
 * ad to ClickHandler with the placement's download settings, and it uses the remembered view when
 * there is one.
 */
package com.qq.e.v2.plugin.nativead;

import android.content.Context;
import android.view.View;

import com.qq.e.gdtnativead.GDTNativeAdDataRef;
import com.qq.e.v2.plugin.click.handler.ClickHandler;
import com.qq.e.v2.plugin.trace.TraceReporter;
import com.qq.e.v2.plugin.util.AdType;
import com.qq.e.v2.plugin.util.PluginHelper;

import org.json.JSONObject;

/** One native ad: its texts and images, its exposure ping (once) and its click. */
final class NativeAdDataRef implements GDTNativeAdDataRef {
  private final Context context;
  private final String appId;
  private final String posId;
  private final JSONObject ad;
  /**
   * Last view passed to onExposured. It stays null until the first exposure, and onClicked then
   * falls back to the constructor's context with a null view.
   */
  private View shownIn;
  private boolean exposured;

  NativeAdDataRef(Context context, String appId, String posId, JSONObject ad) {
    this.context = context;
    this.appId = appId;
    this.posId = posId;
    this.ad = ad;
  }

  @Override
  public String getTitle() {
    return ad.optString("txt");
  }

  @Override
  public String getDesc() {
    return ad.optString("desc");
  }

  @Override
  public String getIconUrl() {
    return ad.optString("img2");
  }

  @Override
  public String getImgUrl() {
    return ad.optString("img");
  }

  @Override
  public boolean isApp() {
    return PluginHelper.isSupportedAd(ad);
  }

  @Override
  public void onExposured(View view) {
    shownIn = view;
    // Only the first call sends the ping, with retry on. Later calls still update shownIn, so a
    // click uses the most recent view.
    if (!exposured) {
      exposured = true;
      TraceReporter.report(ad.optString("apurl"), true);
    }
  }

  @Override
  public void onClicked() {
    ClickHandler.PlacementSettings s = ClickHandler.getPlacementSettings(posId);
    // Action type 1 and the inner browser are fixed here. Only the auto-download, confirm and
    // silent-install flags come from the placement's settings.
    ClickHandler.handleClick(shownIn != null ? shownIn.getContext() : context, shownIn,
        new ClickHandler.AdData(ad, null), new ClickHandler.AdSlot(appId, AdType.NATIVE, posId),
        new ClickHandler.ClickOptions(1, ClickHandler.BrowserType.InnerBrowser, null,
            s.autoDownload, s.confirmDownload, s.silentInstall));
  }
}
