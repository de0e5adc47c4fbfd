/*
 * Shared base for interstitial renderers. The constructor asks the subclass for its web view, then
 * configures it, so a subclass has a ready view once super returns. The setup installs the
 * subclass's plugins, enables JavaScript, hides the scroll bars and routes MRAID events back to
 * this object. expandAd and registerCloseListener then reach the page or its host activity through
 * that same view.
 */
package com.qq.e.v2.plugin.interstitial;

import android.annotation.SuppressLint;
import android.content.Context;

import com.qq.e.v2.plugin.mraid.AdViewInterface;
import com.qq.e.v2.plugin.mraid.AdWebView;
import com.qq.e.v2.plugin.mraid.event.MraidEventListener;
import com.qq.e.v2.plugin.mraid.message.JsMessage;
import com.qq.e.v2.plugin.mraid.plugin.MraidPlugin;
import com.qq.e.v2.plugin.util.AdType;
import com.qq.e.v2.plugin.util.PluginComponentBase;

import java.util.Collection;

public abstract class BaseInterstitialAd<T extends AdWebView> extends PluginComponentBase implements
		InterstitialAdRenderer, MraidEventListener, AdViewInterface {

	protected final InterstitialAdEventListener listener;
	protected T webView;

	public BaseInterstitialAd(String appId, String posId, Context context,
			InterstitialAdEventListener listener) {
		super(appId, posId, context);
		this.listener = listener;
		// createWebView runs inside the superclass constructor, before subclass field
		// initializers, so overrides may only rely on state set by this constructor chain.
		webView = createWebView();
		setupWebView();
	}

	@Override
	public final AdType getAdType() {
		return AdType.INTERSTITIAL;
	}

	@Override
	public final String getPosId() {
		return posId;
	}

	@Override
	public final String getAppId() {
		return appId;
	}

	protected abstract T createWebView();

	protected abstract Collection<MraidPlugin> createPlugins();

	@SuppressLint("SetJavaScriptEnabled")
	protected void setupWebView() {
		webView.initialize();
		webView.setPlugins(createPlugins());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setMraidEventListener(this);
	}

	/**
	 * Returns false only when no web view exists; otherwise it closes the view and reports true.
	 */
	public final boolean tryCloseWebView() {
		boolean result = false;
		if (webView != null) {
			webView.close();
			result = true;
		}
		return result;
	}

	public final void expandAd() {
		webView.getMessageChannel().send(new JsMessage("expandAd", null));
	}

	public final void registerCloseListener() {
		// The event name must match the one InterstitialActivityDelegate listens on, whose onEvent
		// finishes the activity on a CloseEvent.
		webView.sendEvent("interstitialcloseListener", new CloseEvent());
	}
}
