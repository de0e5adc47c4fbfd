package com.lannotra.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Entry of the H5 game SDK: loads the game site into a WebView with the lannotraSDK JavaScript
 * interface installed, and hands login results on to the page. The default site address is
 * settable (setSiteUrl, or -Dlannotra.site).
 */
public final class WM {

	/** Outcome of the host app's login, as the page hears it. */
	public enum LoginResult {
		SUCCESS, FAILURE, CANCELLED
	}

	private static final WM INSTANCE = new WM();
	/**
	 * Read once when the class loads. setSiteUrl changes it for later loadSite calls that pass no
	 * URL.
	 */
	private static volatile String siteUrl = System.getProperty("lannotra.site", "http://127.0.0.1:18080/h5game/");

	private WebView webView;
	private WMJavascriptInterface jsInterface;

	private WM() {
	}

	public static WM getInstance() {
		return INSTANCE;
	}

	public static void setSiteUrl(String url) {
		siteUrl = url;
	}

	/**
	 * Missing meta-data, a missing key and lookup errors all give an empty string, never null.
	 * Other values become text through String.valueOf.
	 */
	private static String meta(Context context, String key) {
		try {
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			Bundle meta = ai.metaData;
			Object value = meta == null ? null : meta.get(key);
			return value == null ? "" : String.valueOf(value);
		} catch (Exception e) {
			return "";
		}
	}

	public void loadSite(WebView view, IThirdParty thirdParty) {
		loadSite(siteUrl, view, thirdParty);
	}

	@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
	public void loadSite(String url, WebView view, IThirdParty thirdParty) {
		// Removes the interface from any earlier view, so only one view carries it at a time.
		unloadSite();
		Context context = view.getContext();
		webView = view;
		jsInterface = new WMJavascriptInterface(meta(context, "LANNOTRA_APP_ID"), meta(context, "LANNOTRA_APP_KEY"),
				meta(context, "UMENG_CHANNEL"), view, thirdParty);
		view.getSettings().setJavaScriptEnabled(true);
		// Added before loadUrl, because an interface only becomes visible to a page loaded after
		// it is added.
		view.addJavascriptInterface(jsInterface, WMJavascriptInterface.JAVASCRIPT_INTERFACE_NAME);
		view.loadUrl(url);
	}

	public void unloadSite() {
		if (webView != null) {
			webView.removeJavascriptInterface(WMJavascriptInterface.JAVASCRIPT_INTERFACE_NAME);
		}
		webView = null;
		jsInterface = null;
	}

	/**
	 * Does nothing while no site is loaded. The page receives the enum's name, e.g. "SUCCESS".
	 */
	public void notifyLoginResult(LoginResult result, String reason) {
		if (jsInterface != null) {
			jsInterface.notifyLoginResult(result.name(), reason);
		}
	}
}
