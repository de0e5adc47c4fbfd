/*
 * Plain banner shown as a hosted HTML page in an AdWebView, which is also the view returned to the
 * host. renderData builds the page URL from placement settings, device info and the encoded ad
 * JSON, then loads it. The page works through the plugin set. Each lifecycle event maps onto one
 * BannerPopController call, and ResourceLoadFail becomes a retry.
 */
package com.qq.e.v2.plugin.banner;

import android.content.Context;
import android.view.View;

import com.qq.e.v2.managers.GDTADManager;
import com.qq.e.v2.managers.setting.SM;
import com.qq.e.v2.plugin.mraid.AdWebView;
import com.qq.e.v2.plugin.mraid.event.WebViewEvent;
import com.qq.e.v2.plugin.mraid.plugins.AppLaunchPlugin;
import com.qq.e.v2.plugin.mraid.plugins.AppStatusPlugin;
import com.qq.e.v2.plugin.mraid.plugins.ClickPlugin;
import com.qq.e.v2.plugin.mraid.plugins.ClosePlugin;
import com.qq.e.v2.plugin.mraid.plugins.CommonPlugin;
import com.qq.e.v2.plugin.mraid.plugins.DeviceInfoPlugin;
import com.qq.e.v2.plugin.mraid.plugins.DownloadPlugin;
import com.qq.e.v2.plugin.mraid.plugins.ExposurePlugin;
import com.qq.e.v2.plugin.mraid.plugins.LandingPagePlugin;
import com.qq.e.v2.plugin.mraid.plugins.OpenUrlPlugin;
import com.qq.e.v2.plugin.mraid.plugins.ReportPlugin;
import com.qq.e.v2.plugin.mraid.plugins.ToastPlugin;
import com.qq.e.v2.plugin.mraid.plugins.WebViewPlugin;
import com.qq.e.v2.util.GDTLogger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public final class UrlBannerAd extends AbstractBannerAd<AdWebView> {
  public UrlBannerAd(String posId, String traceToken, Context context,
      BannerPopController listener) {
    super(posId, traceToken, context, listener);
  }

  /**
   * All values go into the fragment after '#', so the page script reads them. Example shape:
   * #rf=45000&posId=123&rollAnimation=0&downConfirmSetting=0&random=<ms>&conn=<n>&showCloseBtn=1&showMoreBtn=1&adData=<encoded
   * JSON>.
   */
  private String buildUrl(JSONObject adData) {
    SM sm = GDTADManager.getInstance().getSM();
    String posId = getPosId();
    StringBuilder stringBuilder = new StringBuilder(
        "https://cdn.example/mob/sdk/v2/android_mraid/banner.html");

    // rf is the refresh value fetchAd stored before clamping.
    stringBuilder.append("#rf=").append(
        GDTADManager.getInstance().getSM().getIntegerForPlacement("rf", posId));
    stringBuilder.append("&posId=").append(posId);
    // The cast selects append(Object), so any stored value, including null, is written through
    // String.valueOf.
    stringBuilder.append("&rollAnimation=").append(
        (Object) sm.getForPlacement("bannerRollAnimation", posId));
    int downConfirmSetting = sm.getIntegerForPlacement("download_confirm", posId);
    // Negative values are sent as 0: -1 becomes 0 and 2 stays 2.
    stringBuilder.append("&downConfirmSetting=").append(downConfirmSetting < 0 ? 0 : downConfirmSetting);
    // The current time in milliseconds makes each render's URL differ, even when every other value
    // repeats.
    stringBuilder.append("&random=").append(new Date().getTime());
    stringBuilder.append("&conn=").append(
        GDTADManager.getInstance().getDeviceStatus().getNetworkType().getConnValue());
    // fetchAd must already have stored this flag, because it is unboxed directly. It is written as
    // 1 or 0.
    boolean isShowCloseBtn =
        (Boolean) GDTADManager.getInstance().getSM().getForPlacement("showCloseBtn",
            posId);
    stringBuilder.append("&showCloseBtn=").append(isShowCloseBtn ? 1 : 0);
    stringBuilder.append("&showMoreBtn=1");
    try {
      // If the encoding throws, "&adData=" has already been appended, so the URL ends with an
      // empty value.
      stringBuilder.append("&adData=").append(URLEncoder.encode(adData.toString(), "UTF8"));
    } catch (UnsupportedEncodingException unsupportedEncodingException) {
      unsupportedEncodingException.printStackTrace();
    }
    GDTLogger.d("BannerURL=:" + stringBuilder);
    return stringBuilder.toString();
  }

  @Override
  public void onLifeEvent(WebViewEvent event) {
    GDTLogger.d("ONADLifeEvent  BannerNormalADView:" + event.getType());
    // Each event is forwarded only when a listener exists. ResourceLoadFail calls onAdRetry, which
    // in BannerAdView uses up one attempt and either reloads or reports no ad.
    switch (event.getType()) {
      case ADReady:
        if (listener != null) {
          listener.onAdReady(this);
        }
        break;
      case ADOpenOverlay:
        if (listener != null) {
          listener.onAdOpenOverlay(this);
        }
        break;
      case ADCloseOverlay:
        if (listener != null) {
          // No component is passed, so the controller cannot check that this banner is current.
          listener.onAdCloseOverlay();
        }
        break;
      case ADLeftApplication:
        if (listener != null) {
          listener.onLeftApplication(this);
        }
        break;
      case Exposured:
        if (listener != null) {
          listener.onAdExposured(this);
        }
        break;
      case ADClosed:
        if (listener != null) {
          listener.onAdClosed(this);
        }
        break;
      case Clicked:
        if (listener != null) {
          listener.onAdClicked(this);
        }
        break;
      case ResourceLoadFail:
        if (listener != null) {
          listener.onAdRetry();
        }
        break;
    }
  }

  @Override
  public void renderData(JSONObject data) {
    webView.loadUrl(buildUrl(data));
  }

  @Override
  public Collection<WebViewPlugin> getPlugins() {
    List<WebViewPlugin> plugins = new ArrayList<WebViewPlugin>();
    plugins.add(DeviceInfoPlugin.getInstance());
    plugins.add(DownloadPlugin.getInstance());
    plugins.add(ReportPlugin.getInstance());
    plugins.add(ToastPlugin.getInstance());
    plugins.add(ExposurePlugin.getInstance());
    plugins.add(ClickPlugin.getInstance());
    plugins.add(ClosePlugin.getInstance());
    plugins.add(AppStatusPlugin.getInstance());
    plugins.add(LandingPagePlugin.getInstance());
    plugins.add(AppLaunchPlugin.getInstance());
    plugins.add(OpenUrlPlugin.getInstance());
    plugins.add(CommonPlugin.getInstance());
    return plugins;
  }

  @Override
  protected AdWebView createWebView() {
    return new AdWebView(context, this);
  }

  @Override
  public View getView() {
    // The web view itself is the banner view, with no wrapper.
    return webView;
  }

  @Override
  public void destroy() {
    if (webView != null) {
      webView.release();
    }
  }
}
