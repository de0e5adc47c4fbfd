package com.qq.e.v2.plugin.mraid.plugins;

import android.content.Intent;

import com.qq.e.v2.plugin.click.handler.ClickHandler;
import com.qq.e.v2.plugin.mraid.AdViewInterface;
import com.qq.e.v2.plugin.mraid.AdWebView;
import com.qq.e.v2.plugin.mraid.MraidController;
import com.qq.e.v2.plugin.mraid.MraidWebView;
import com.qq.e.v2.plugin.mraid.event.AdEvent;
import com.qq.e.v2.plugin.mraid.event.AdEventType;
import com.qq.e.v2.plugin.util.AdType;
import com.qq.e.v2.plugin.util.PluginHelper;

import org.json.JSONObject;

/**
 * A handler of the page's bridge calls under one name. Plug-ins are shared singletons: all state
 * comes from the web view and the call's parameters.
 */
public abstract class WebViewPlugin {
  public abstract String getName();

  public abstract void handle(AdWebView view, String action, JSONObject params, String callbackId);

  protected static void fire(AdWebView view, AdEventType type, JSONObject data) {
    view.dispatchEvent(new AdEvent(type, data));
  }

  protected static MraidController controllerOf(AdWebView view) {
    // Only an MraidWebView has a controller; any other web view gets null, so the MRAID plug-ins
    // do nothing there.
    return view instanceof MraidWebView ? ((MraidWebView) view).getMraidController() : null;
  }

  /** Opens the ad the page names in params.ad (click URL in params.url) as a click of that type. */
  protected static void openAd(AdWebView view, JSONObject params, int actionType) {
    JSONObject ad = params.optJSONObject("ad");
    // Without an "ad" object there is nothing to click, so the call is dropped.
    if (ad == null) {
      return;
    }
    AdViewInterface vi = view.getViewInterface();
    String posId = vi == null ? null : vi.getPosId();
    // With no view interface the click still goes ahead, as a BANNER click with null app and
    // placement ids.
    AdType adType = vi == null ? AdType.BANNER : vi.getAdType();
    ClickHandler.PlacementSettings settings = ClickHandler.getPlacementSettings(posId);
    ClickHandler.handleClick(view, new ClickHandler.AdData(ad, params.optString("url", null)),
        new ClickHandler.AdSlot(vi == null ? null : vi.getAppId(), adType, posId),
        new ClickHandler.ClickOptions(actionType, ClickHandler.BrowserType.InnerBrowser,
            params.optString("extra", null), settings.autoDownload, settings.confirmDownload,
            settings.silentInstall));
  }

  /** Opens a page in the host's in-app browser screen. */
  protected static void openInnerBrowser(AdWebView view, String url) {
    Intent intent = new Intent();
    intent.setClassName(view.getContext(), PluginHelper.getAdActivityClass());
    // This extra picks the in-app browser screen of the host's ad activity.
    intent.putExtra("gdt_activity_delegate_name", "innerBrowser");
    intent.putExtra("url", url);
    // NEW_TASK because the view's context need not be an Activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    view.getContext().startActivity(intent);
  }
}
