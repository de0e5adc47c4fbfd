/*
 * Routes an ad click. handleClick sends app ads, as judged by PluginHelper.isSupportedAd, to
 * DeeplinkParser.open, which launches or downloads them. For other ads it builds the click URL and
 * starts either the plugin's ad activity with the "innerBrowser" delegate or an ACTION_VIEW
 * intent. A successful start from an AdWebView is followed by an overlay or left-application event
 * on that view. getPlacementSettings supplies the confirm flag that callers put into ClickOptions.
 */
package com.qq.e.v2.plugin.click.handler;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.qq.e.util.DownAPPConfirmPolicy;
import com.qq.e.v2.managers.GDTADManager;
import com.qq.e.v2.plugin.mraid.AdWebView;
import com.qq.e.v2.plugin.mraid.event.AdEvent;
import com.qq.e.v2.plugin.mraid.event.AdEventType;
import com.qq.e.v2.plugin.report.applink.DeeplinkParser;
import com.qq.e.v2.plugin.util.AdType;
import com.qq.e.v2.plugin.util.PluginHelper;
import com.qq.e.v2.util.GDTLogger;
import com.qq.e.v2.util.StringUtil;

import org.json.JSONObject;

/**
 * What a click on an ad does: an app ad goes to the app-link/download flow; any other ad opens its
 * click URL, in the in-app browser or outside the app.
 */
public final class ClickHandler {
  private ClickHandler() {
  }

  public enum BrowserType {
    InnerBrowser, SystemBrowser
  }

  /** The clicked ad's JSON and, when the page has one, its click URL. */
  public static final class AdData {
    final JSONObject json;
    final String url;

    public AdData(JSONObject json, String url) {
      this.json = json;
      this.url = url;
    }
  }

  /**
   * Only posId is read in this class, in the warning logged when no click URL can be built.
   */
  public static final class AdSlot {
    final String appId;
    final AdType adType;
    final String posId;

    public AdSlot(String appId, AdType adType, String posId) {
      this.appId = appId;
      this.adType = adType;
      this.posId = posId;
    }
  }

  public static final class ClickOptions {
    final int actionType;
    final BrowserType browserType;
    final String extra;
    final boolean autoDownload;
    final boolean confirm;
    final boolean silent;

    public ClickOptions(int actionType, BrowserType browserType, String extra, boolean autoDownload,
        boolean confirm, boolean silent) {
      this.actionType = actionType;
      this.browserType = browserType;
      this.extra = extra;
      this.autoDownload = autoDownload;
      this.confirm = confirm;
      this.silent = silent;
    }
  }

  /**
   * getPlacementSettings sets only confirmDownload, so the other two flags keep their default
   * false.
   */
  public static final class PlacementSettings {
    public boolean autoDownload;
    public boolean confirmDownload;
    public boolean silentInstall;
  }

  /** A placement asks before a download unless its policy (setting "download_confirm") says not to. */
  public static PlacementSettings getPlacementSettings(String posId) {
    PlacementSettings s = new PlacementSettings();
    int policy = GDTADManager.getInstance().getSM().getIntegerForPlacement("download_confirm", posId);
    // Example: a policy equal to NOConfirm's value gives false; any other value gives true.
    s.confirmDownload = policy != DownAPPConfirmPolicy.NOConfirm.getValue();
    return s;
  }

  public static void handleClick(View view, AdData ad, AdSlot slot, ClickOptions options) {
    // Takes the context from the view, so the view must not be null on this path.
    handleClick(view.getContext(), view, ad, slot, options);
  }

  public static void handleClick(Context context, View view, AdData ad, AdSlot slot, ClickOptions options) {
    // A null ad, or an ad without JSON, is ignored.
    if (ad == null || ad.json == null) {
      return;
    }
    if (PluginHelper.isSupportedAd(ad.json)) {
      // App ad: launch it when installed, else download (asking first per the options).
      DeeplinkParser.open(view, context, new DeeplinkParser.AdParam(ad.json, ad.url),
          new DeeplinkParser.ClickInfo(options.actionType, options.extra, false, false, options.confirm), null);
      return;
    }
    String url = DeeplinkParser.buildUrl(ad.url, ad.json, options.actionType, options.extra);
    if (StringUtil.isEmpty(url)) {
      GDTLogger.w("click on an ad without a click URL, posId=" + (slot == null ? null : slot.posId));
      return;
    }
    Intent intent;
    AdEventType event;
    // The extras name the delegate and page that the ad activity reads: "innerBrowser" selects the
    // in-app browser delegate, which loads "url".
    if (options.browserType == BrowserType.InnerBrowser) {
      intent = new Intent();
      intent.setClassName(context, PluginHelper.getAdActivityClass());
      intent.putExtra("gdt_activity_delegate_name", "innerBrowser");
      intent.putExtra("url", url);
      event = AdEventType.ADOpenOverlay;
    } else {
      intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      event = AdEventType.ADLeftApplication;
    }
    // Needed because the context may not be an activity, and such a context cannot start an
    // activity outside a new task.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    try {
      context.startActivity(intent);
      // The event goes out only after the start succeeded; if startActivity throws, no event is
      // dispatched and the error is only logged.
      if (view instanceof AdWebView) {
        ((AdWebView) view).dispatchEvent(new AdEvent(event, null));
      }
    } catch (Exception e) {
      GDTLogger.w("can not open click URL " + url, e);
    }
  }
}
