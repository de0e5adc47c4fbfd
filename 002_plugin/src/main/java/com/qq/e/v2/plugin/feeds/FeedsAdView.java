/*
 * Renders a feeds ad inside a WebView. The constructor sets up the web view with JavaScript
 * enabled, a fixed set of JS plugin handlers, and this view as its event listener. loadAd then
 * picks a background color and loads a hosted page whose URL fragment carries the placement,
 * style, exposure time and URL-encoded ad JSON. The page reports back through AdLifeEvent, and an
 * ADReady event is forwarded to the FeedsAdListener. updateStyleId pushes a new style to the page
 * through the bridge, and release swaps the page for a static placeholder document.
 */
package com.qq.e.v2.plugin.feeds;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import com.qq.e.feedsad.FeedsADSetting;
import com.qq.e.v2.managers.GDTADManager;
import com.qq.e.v2.managers.setting.SM;
import com.qq.e.v2.plugin.webview.AdWebViewImpl;
import com.qq.e.v2.plugin.mraid.AdViewInterface;
import com.qq.e.v2.plugin.mraid.AdWebView;
import com.qq.e.v2.plugin.web.event.AdEventListener;
import com.qq.e.v2.plugin.web.event.AdLifeEvent;
import com.qq.e.v2.plugin.mraid.message.JsMessage;
import com.qq.e.v2.plugin.web.handler.ClickHandler;
import com.qq.e.v2.plugin.web.handler.CloseHandler;
import com.qq.e.v2.plugin.web.handler.ExpandHandler;
import com.qq.e.v2.plugin.web.handler.ExposeHandler;
import com.qq.e.v2.plugin.web.handler.JsPlugin;
import com.qq.e.v2.plugin.web.handler.LoadHandler;
import com.qq.e.v2.plugin.web.handler.LogHandler;
import com.qq.e.v2.plugin.web.handler.OrientationHandler;
import com.qq.e.v2.plugin.web.handler.ReportHandler;
import com.qq.e.v2.plugin.web.handler.ResizeHandler;
import com.qq.e.v2.plugin.web.handler.ShowHandler;
import com.qq.e.v2.plugin.web.handler.VisibilityHandler;
import com.qq.e.v2.plugin.util.AdType;
import com.qq.e.v2.util.GDTLogger;
import com.qq.e.v2.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@SuppressLint({"SetJavaScriptEnabled", "ViewConstructor"})
public final class FeedsAdView extends FrameLayout implements AdEventListener, AdViewInterface {

	@Override
	public final AdType getAdType() {
		return AdType.FEEDS;
	}

	public interface FeedsAdListener {
		public void onAdReady();
	}

	// Used unless the style id contains alpha0d6 or the setting supplies its own color.
	private static final int defaultBgColor = Color.argb(0xff, 0xf8, 0xf8,
			0xf1);
	private static final int darkBgColor = Color.argb(0xff, 0x27, 0x27, 0x27);

	private final AdWebView webView;
	private final FeedsADSetting adSetting;
	private final String posId, traceId;
	private final FeedsAdListener listener;

	public FeedsAdView(Context context, FeedsADSetting adSetting, String appId,
			String posId, String traceId, FeedsAdListener listener) {
		super(context);
		this.adSetting = adSetting;
		this.posId = posId;
		this.traceId = traceId;
		this.listener = listener;
		this.webView = new AdWebViewImpl(getContext(), FeedsAdView.this);
		webView.initialize();
		WebSettings settings = this.webView.getSettings();
		settings.setJavaScriptEnabled(true);
		webView.setEventListener(FeedsAdView.this);

		AdWebView ampwebView = this.webView;
		// Each handler comes from getInstance, so every FeedsAdView registers the same shared
		// handler objects.
		List<JsPlugin> plugins = new ArrayList<JsPlugin>();
		plugins.add(LogHandler.getInstance());
		plugins.add(ShowHandler.getInstance());
		plugins.add(CloseHandler.getInstance());
		plugins.add(ReportHandler.getInstance());
		plugins.add(ResizeHandler.getInstance());
		plugins.add(ExposeHandler.getInstance());
		plugins.add(ClickHandler.getInstance());
		plugins.add(ExpandHandler.getInstance());
		plugins.add(LoadHandler.getInstance());
		plugins.add(OrientationHandler.getInstance());
		plugins.add(VisibilityHandler.getInstance());
		ampwebView.setPlugins(plugins);

		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);

		// The web view can take key focus but not through touch, while this layout blocks its
		// descendants from taking focus.
		webView.setFocusableInTouchMode(false);
		webView.setFocusable(true);
		webView.setClickable(true);
		setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

		webView.setPadding(0, 0, 0, 0);
		// Full width, with height following the page content.
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(0, 0, 0, 0);
		addView(webView, layoutParams);
	}

	public void setWebBackground(int color) {
		webView.setBackgroundColor(color);
	}

	@Override
	public void onEvent(AdLifeEvent event) {
		GDTLogger.d("ADLifeEvent:" + event.toString());
		switch (event.getType()) {

			// Only ADReady is acted on; other events are only logged.
			case ADReady:
				if (listener != null) {
					listener.onAdReady();
				}
				break;

			default:
				break;
		}
	}

	public void updateStyleId(String styleid) {
		// Sends the new style id to the loaded page as an updateStyleID message.
		this.webView.getBridge().dispatch(new JsMessage("updateStyleID", styleid));
	}

	public void loadAd(JSONObject ad) {
		int bgColor = defaultBgColor;
		String styleID = adSetting.getStyleID();
		// Expects a non-null style id, since contains is called on it directly.
		if (styleID.contains("alpha0d6")) {
			bgColor = darkBgColor;
		}
		// A color from the setting overrides the style-based choice; only if reading it throws
		// does the default or dark color remain.
		try {
			bgColor = adSetting.getAdBackGroundColor();
		} catch (Throwable e) {
		}

		setWebBackground(bgColor);

		StringBuilder url = buildUrl(ad);
		webView.loadUrl(url.toString());

	}

	private StringBuilder buildUrl(JSONObject ad) {
		SM sm = GDTADManager.getInstance().getSM();
		// Parameters go after "#", in the fragment, so they stay with the page's script and are
		// not sent to the server in the request.
		StringBuilder url = new StringBuilder(
				"https://ads.example/mob/sdk/v2/android01/feeds2.html");
		url.append("#posid=").append(posId);
		String styleID = adSetting.getStyleID();
		if (!StringUtil.isEmpty(styleID)) {
			// An encoding failure only logs and drops the parameter; Java always supports UTF-8.
			try {
				url.append("&styleid=" + URLEncoder.encode(styleID, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

		}
		// The exposure time comes from SDK settings and is appended only when positive; 0 or a
		// negative value omits it.
		int exposureTime = sm.getInteger("feedsADExposureTime");
		if (exposureTime > 0) {
			url.append("&exposuretime=").append(exposureTime);
		}
		String adString = ad.toString();

		try {
			// The whole ad JSON becomes one encoded parameter, for example {"a":1} becomes
			// %7B%22a%22%3A1%7D.
			url.append("&addata=" + URLEncoder.encode(adString,"UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return url;
	}

	@Override
	public String getTraceId() {
		return traceId;
	}

	@Override
	public String getPosId() {
		return posId;
	}

	public void release() {
		// Loading placeholder HTML stops the ad page's content while the web view itself stays
		// attached to this layout.
		webView.loadData("<html><body>already freed</body></html>", "text/html",
				"UTF-8");
	}

}
