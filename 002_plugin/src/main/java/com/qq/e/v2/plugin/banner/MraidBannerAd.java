/*
 * MRAID banner whose web view is wrapped in a RelativeLayout with an optional close button. The
 * container is the view the host attaches. Rendering hands the ad JSON to the web view's MRAID
 * controller. Lifecycle events from the web view become BannerPopController calls, and the
 * controller is initialized inline once loading succeeds. Clicks come from OverlayTouchListener
 * and closes come from CloseClickListener, both sent through the same controller.
 */
package com.qq.e.v2.plugin.banner;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.qq.e.v2.managers.GDTADManager;
import com.qq.e.v2.plugin.mraid.MraidWebView;
import com.qq.e.v2.plugin.mraid.event.WebViewEvent;
import com.qq.e.v2.plugin.mraid.plugins.CommonPlugin;
import com.qq.e.v2.plugin.mraid.plugins.ReportPlugin;
import com.qq.e.v2.plugin.mraid.plugins.WebViewPlugin;
import com.qq.e.v2.plugin.mraid.plugins.standard.MraidClosePlugin;
import com.qq.e.v2.plugin.mraid.plugins.standard.MraidExpandPlugin;
import com.qq.e.v2.plugin.mraid.plugins.standard.MraidOpenPlugin;
import com.qq.e.v2.plugin.mraid.plugins.standard.MraidOrientationPlugin;
import com.qq.e.v2.plugin.mraid.plugins.standard.MraidResizePlugin;
import com.qq.e.v2.plugin.mraid.plugins.standard.MraidStatePlugin;
import com.qq.e.v2.plugin.util.PluginFactory;
import com.qq.e.v2.util.GDTLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

public final class MraidBannerAd extends AbstractBannerAd<MraidWebView> {

  private ImageView closeButton;
  private RelativeLayout container;

  public MraidBannerAd(String posId, String traceToken, Context context,
      BannerPopController listener) {
    super(posId, traceToken, context, listener);
  }

  @Override
  public View getView() {
    // Returns the container, not the web view, so the close button is attached and removed along
    // with it.
    return container;
  }

  @Override
  public void destroy() {
    // Detaches the web view and the close button from the container before the web view is
    // released.
    if (container != null && webView != null) {
      container.removeAllViews();
      webView.release();
    }
  }

  @Override
  public void onLifeEvent(WebViewEvent event) {
    GDTLogger.d("ONADLifeEvent  BannerMraidADView:" + event.getType());
    switch (event.getType()) {
      case ADLoadSucc:
        // Loading success only starts MRAID in inline placement. The host hears about the ad on a
        // later ADReady event.
        webView.getMraidController().initMraid("inline");
        break;
      case ADReady:
        if (listener != null) {
          listener.onAdReady(this);
        }
        break;
      case ADOpenOverlay:
        if (listener != null) {
          listener.onAdOpenOverlay(this);
        }
        // During an overlay, the close button is hidden unless the controller reports the
        // "default" state. ADCloseOverlay shows it again.
        if (closeButton != null && webView.getMraidController().getState() != "default") {
          closeButton.setVisibility(View.GONE);
        }
        break;
      case ADCloseOverlay:
        if (listener != null) {
          // No component is passed, so BannerAdView handles this even if the banner is no longer
          // current.
          listener.onAdCloseOverlay();
        }
        if (closeButton != null) {
          closeButton.setVisibility(View.VISIBLE);
        }
        break;
      case Exposured:
        if (listener != null) {
          listener.onAdExposured(this);
        }
        // Event types not listed here are ignored.
        break;
    }
  }

  @Override
  public void renderData(JSONObject data) {
    webView.getMraidController().loadAd(data);
  }

  @Override
  protected void setupWebView() {
    // Runs inside the base constructor. The web view is fully configured before it is added to the
    // container.
    super.setupWebView();
    container = new RelativeLayout(context);
    container.setLayoutParams(
        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT));
    container.addView(webView);

    // fetchAd must already have stored showCloseBtn for this placement, because the value is
    // unboxed directly.
    boolean isShowCloseBtn =
        (Boolean) GDTADManager.getInstance().getSM().getForPlacement("showCloseBtn",
            getPosId());
    if (isShowCloseBtn) {
      closeButton = PluginFactory.loadImageView(context, "banner_close_btn.png");
      closeButton.setOnClickListener(new CloseClickListener(this));
      // The button is 21dp square, which is 42 px at density 2.0. It has no layout rules, so it
      // sits at the container's top-left corner. It is added after the web view, so it is drawn on
      // top.
      int pixSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
          21.0F, context.getResources().getDisplayMetrics());
      RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(pixSize, pixSize);
      container.addView(closeButton, layoutParams);
    }

    // Clicks in the "default" state are reported by this touch listener.
    webView.setOnTouchListener(new OverlayTouchListener(this));
  }

  @Override
  protected Collection<WebViewPlugin> getPlugins() {
    List<WebViewPlugin> plugins = new ArrayList<WebViewPlugin>();

    plugins.add(MraidExpandPlugin.getInstance());
    plugins.add(MraidOpenPlugin.getInstance());
    plugins.add(MraidStatePlugin.getInstance());
    plugins.add(MraidOrientationPlugin.getInstance());
    plugins.add(MraidResizePlugin.getInstance());
    plugins.add(MraidClosePlugin.getInstance());
    plugins.add(ReportPlugin.getInstance());
    plugins.add(CommonPlugin.getInstance());

    return plugins;
  }

  @Override
  protected MraidWebView createWebView() {
    return new MraidWebView(context, this);
  }
}
