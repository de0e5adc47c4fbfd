/*
 * Shows the interstitial as a web page. handleJsonMessage keeps the server's answer and loads the
 * configured page with the placement, network type and encoded answer. createPlugins supplies
 * seven bridge plug-ins, and onMraidEvent turns the page's events into listener calls. A click is
 * reported and then opened from the kept answer through ClickHandler, using this placement's
 * download settings.
 */
package com.qq.e.v2.plugin.interstitial;

import android.content.Context;
import android.view.View;

import com.qq.e.v2.managers.GDTADManager;
import com.qq.e.v2.plugin.click.handler.ClickHandler;
import com.qq.e.v2.plugin.mraid.AdWebView;
import com.qq.e.v2.plugin.mraid.event.MraidEvent;
import com.qq.e.v2.plugin.mraid.plugin.MraidCorePlugin;
import com.qq.e.v2.plugin.mraid.plugin.MraidPlugin;
import com.qq.e.v2.plugin.mraid.plugin.RegistryPlugin;
import com.qq.e.v2.plugin.mraid.plugin.builtin.AppInfoPlugin;
import com.qq.e.v2.plugin.mraid.plugin.builtin.NetworkInfoPlugin;
import com.qq.e.v2.plugin.mraid.plugin.builtin.OrientationPlugin;
import com.qq.e.v2.plugin.mraid.plugin.builtin.StoragePlugin;
import com.qq.e.v2.plugin.mraid.plugins.DeviceInfoPlugin;
import com.qq.e.v2.plugin.util.AdType;
import com.qq.e.v2.plugin.util.PluginFactory;
import com.qq.e.v2.util.GDTLogger;
import com.qq.e.v2.util.StringUtil;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

/**
 * Plain (non-MRAID) interstitial: a hosted page (setting "interstitialPageUrl") shows the ad data
 * passed in its URL fragment; its bridge calls become the interstitial's events.
 */
public final class HtmlInterstitialAd extends BaseInterstitialAd<AdWebView> {
  public static final String DEFAULT_PAGE = "https://cdn.example/mob/sdk/v2/android_mraid/interstitial.html";

  /**
   * The last answer passed to handleJsonMessage; openAd reads the ad to open from it.
   */
  private JSONObject adData;

  public HtmlInterstitialAd(String appId, String posId, Context context,
      InterstitialAdEventListener listener) {
    super(appId, posId, context, listener);
  }

  @Override
  protected AdWebView createWebView() {
    return new AdWebView(context, this);
  }

  @Override
  protected Collection<MraidPlugin> createPlugins() {
    List<MraidPlugin> plugins = new ArrayList<MraidPlugin>();
    plugins.add(MraidCorePlugin.getInstance());
    plugins.add(RegistryPlugin.getInstance());
    plugins.add(DeviceInfoPlugin.getInstance());
    plugins.add(AppInfoPlugin.getInstance());
    plugins.add(NetworkInfoPlugin.getInstance());
    plugins.add(OrientationPlugin.getInstance());
    plugins.add(StoragePlugin.getInstance());
    return plugins;
  }

  @Override
  public void onMraidEvent(MraidEvent event) {
    GDTLogger.d("ONADLifeEvent  InterHtmlADView:" + event.getType());
    // With no listener every event is dropped, clicks included, so nothing is opened either.
    if (listener == null) {
      return;
    }
    switch (event.getType()) {
      case ADReady:
        // A missing "fullScreen" in the event data counts as false.
        listener.onReady(event.getData().optBoolean("fullScreen", false));
        break;
      case Exposured:
        listener.onExposured(this);
        break;
      case Clicked:
        listener.onClicked(this);
        // The click is reported before the ad is opened.
        openAd();
        break;
      case ADLeftApplication:
        listener.onLeftApplication(this);
        break;
      case ADClosed:
        listener.onClosed(this);
        break;
      default:
        break;
    }
  }

  private void openAd() {
    JSONObject ad = PluginFactory.firstAd(adData);
    // When no ad comes out of the kept answer, the click stays reported but nothing opens.
    if (ad == null) {
      return;
    }
    // Per-placement choices for automatic download, download confirmation and silent install,
    // passed on to the click handler.
    ClickHandler.PlacementSettings s = ClickHandler.getPlacementSettings(posId);
    ClickHandler.handleClick(webView, new ClickHandler.AdData(ad, null),
        new ClickHandler.AdSlot(appId, AdType.INTERSTITIAL, posId),
        new ClickHandler.ClickOptions(1, ClickHandler.BrowserType.InnerBrowser, null,
            s.autoDownload, s.confirmDownload, s.silentInstall));
  }

  /** Loads the page with the server's answer in the URL fragment. */
  @Override
  public void handleJsonMessage(JSONObject msg) {
    adData = msg;
    String page = GDTADManager.getInstance().getSM().getString("interstitialPageUrl");
    // An empty setting falls back to DEFAULT_PAGE.
    StringBuilder url = new StringBuilder(StringUtil.isEmpty(page) ? DEFAULT_PAGE : page);
    // The values go after '#', so they reach the page's script but are not sent in the page
    // request.
    url.append("#posId=").append(posId);
    url.append("&conn=").append(GDTADManager.getInstance().getDeviceStatus().getNetworkType().getConnValue());
    try {
      // The whole answer is URL-encoded as UTF-8 text; if encoding throws, the page loads without
      // adData.
      url.append("&adData=").append(URLEncoder.encode(String.valueOf(msg), "UTF-8"));
    } catch (Exception ignored) {
    }
    // adData was stored before loading, so a click raised by this page finds it.
    webView.loadUrl(url.toString());
  }

  @Override
  public View getView() {
    return webView;
  }
}
