/*
 * Full-screen container that shows an APK download pop-up page over a translucent grey background.
 * The constructor builds an AdWebView with a fixed plugin set and adds it to fill the frame.
 * showApkPopPage then loads the page, whose base address comes from settings, and passes the ad
 * info, click URL and placement id in the URL fragment. The frame is the web view's
 * AdViewInterface and reports the placement, the trace id and the banner ad type.
 */
package com.qq.e.v2.plugin.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.qq.e.v2.managers.GDTADManager;
import com.qq.e.v2.plugin.mraid.AdViewInterface;
import com.qq.e.v2.plugin.mraid.AdWebView;
import com.qq.e.v2.plugin.mraid.plugins.ApkPopPlugin;
import com.qq.e.v2.plugin.mraid.plugins.AppStatusPlugin;
import com.qq.e.v2.plugin.mraid.plugins.CommonPlugin;
import com.qq.e.v2.plugin.mraid.plugins.DeviceInfoPlugin;
import com.qq.e.v2.plugin.mraid.plugins.DownloadPlugin;
import com.qq.e.v2.plugin.mraid.plugins.PopClosePlugin;
import com.qq.e.v2.plugin.mraid.plugins.ToastPlugin;
import com.qq.e.v2.plugin.mraid.plugins.WebViewPlugin;
import com.qq.e.v2.plugin.util.AdType;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 展示 APK 下载弹框页面的 WebView 容器
 */
@SuppressLint("SetJavaScriptEnabled")
public final class ApkPopBannerView extends FrameLayout implements AdViewInterface {
  private final String posId;
  private final String traceId;
  private AdWebView webView;

  public ApkPopBannerView(final Context context, String posId, String traceId) {
    super(context);

    // The frame is handed to the web view before posId and traceId are assigned further down, so
    // both are still null while the web view is being built.
    webView = new AdWebView(context, this);
    // An alpha of 155 out of 255 leaves the grey about 61% opaque, so the host screen shows
    // through.
    webView.setBackgroundColor(Color.argb(155, 55, 55, 55));
    LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
        LayoutParams.MATCH_PARENT);

    webView.initialize();
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setVerticalScrollBarEnabled(false);
    webView.setHorizontalScrollBarEnabled(false);
    List<WebViewPlugin> plugins = new ArrayList<WebViewPlugin>();
    plugins.add(DownloadPlugin.getInstance());
    plugins.add(ApkPopPlugin.getInstance());
    plugins.add(CommonPlugin.getInstance());
    plugins.add(AppStatusPlugin.getInstance());
    plugins.add(DeviceInfoPlugin.getInstance());
    plugins.add(ToastPlugin.getInstance());
    plugins.add(PopClosePlugin.getInstance());
    webView.setPlugins(plugins);

    this.posId = posId;
    this.traceId = traceId;

    addView(webView, layoutParams);
  }

  @Override
  public final AdType getAdType() {
    return AdType.BANNER;
  }

  public final void showApkPopPage(String fixedInfo, String clickUrl, String posId) {
    String url = GDTADManager.getInstance().getSM().getString("bannerApkPopPageUrl");
    try {
      // The values go after '#', so the page's script reads them and they are not sent to the
      // server. Each value is URL-encoded as UTF-8. The posid value comes from the argument, not
      // from this view's posId field.
      String fullUrl =
          url + "#adinfo=" + URLEncoder.encode(fixedInfo, "UTF8") + "&clickurl=" + URLEncoder
              .encode(clickUrl, "UTF8") + "&posid=" + URLEncoder.encode(posId, "UTF8");
      webView.loadUrl(fullUrl);
    } catch (Throwable th) {
      // Any failure, such as a null argument to URLEncoder.encode, is only printed, and no page is
      // loaded.
      th.printStackTrace();
    }
  }

  @Override
  public final String getTraceId() {
    return traceId;
  }

  @Override
  public final String getPosId() {
    return posId;
  }

  /**
   * Package-private, so other banner classes can reach the web view.
   */
  final AdWebView getWebView() {
    return webView;
  }
}
