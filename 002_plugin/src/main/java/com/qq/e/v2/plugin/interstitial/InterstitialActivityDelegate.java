/*
 * Hosts a full-screen interstitial inside an activity. onBeforeCreate reads registry ids from the
 * intent, looks up the shared web view and close listener, and sets up an untitled, transparent,
 * portrait, dialog-themed window. onAfterCreate then moves that web view into a scrolling area of
 * fixed dp size and subscribes for close events. onDestroy releases the registry ids, reports the
 * close back to the ad and resets the requested orientation.
 */
package com.qq.e.v2.plugin.interstitial;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ScrollView;

import com.qq.e.v2.plugin.mraid.AdWebView;
import com.qq.e.v2.plugin.mraid.ObjectRegistry;
import com.qq.e.v2.plugin.mraid.activity.ActivityEvent;
import com.qq.e.v2.plugin.mraid.activity.ActivityEventListener;
import com.qq.e.v2.plugininterfaces.ActivityDelegate;

public final class InterstitialActivityDelegate implements
		ActivityEventListener, ActivityDelegate {

	private int contextId;
	private int webViewId;
	private int listenerId;
	private Activity activity;
	private AdWebView webView;
	private InterstitialAd.ListenerRef listenerRef;
	/**
	 * Size of the ad area in density-independent pixels; onAfterCreate converts it to pixels.
	 */
	private int widthDp = 290;
	private int heightDp = 450;

	public InterstitialActivityDelegate(Activity activity) {
		this.activity = activity;
	}

	@Override
	public String getListenerName() {
		// Must equal the name BaseInterstitialAd.registerCloseListener sends under, or close
		// requests never reach onEvent.
		return "interstitialcloseListener";
	}

	@Override
	public void onEvent(ActivityEvent e) {
		if (e instanceof CloseEvent) {
			activity.finish();
		}
	}

	@Override
	public void onAfterCreate(Bundle savedInstanceState) {
		// Null when the registry held no AdWebView under the intent's id; the delegate then adds
		// no content.
		if (webView != null) {
			webView.addActivityListener(this);
			// A view can have only one parent, so it is detached from wherever it was shown
			// before; addView would otherwise throw.
			if (webView.getParent() != null) {
				((ViewGroup) webView.getParent()).removeView(webView);
			}
			activity.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
							| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			ScrollView scv = new ScrollView(activity);
			activity.setContentView(scv, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			// Example: at density 2.0, 450 dp gives 900 px and 290 dp gives 580 px; the int cast
			// drops any fraction.
			int heightPixels = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, heightDp,
					webView.getContext().getResources().getDisplayMetrics());
			int widthPixels = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, widthDp,
					webView.getContext().getResources().getDisplayMetrics());
			scv.addView(webView, new ViewGroup.LayoutParams(widthPixels,
					heightPixels));
		}
	}

	@Override
	public void onBackPressed() {

	}

	@Override
	public void onBeforeCreate(Bundle savedInsntanceState) {
		// Window features must be requested before content is set, which is why this runs in the
		// pre-create hook.
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity.getWindow()
				.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Each id defaults to -1 when its extra is absent; a lookup result of the wrong type is
		// ignored and the field stays null.
		contextId = activity.getIntent().getIntExtra(
				"contexid", -1);
		listenerId = activity.getIntent().getIntExtra(
				"listenerid", -1);
		Object obj = ObjectRegistry.getInstance().get(listenerId);
		if (obj != null && obj instanceof InterstitialAd.ListenerRef) {
			listenerRef = (InterstitialAd.ListenerRef) obj;
		}
		webViewId = activity.getIntent().getIntExtra(
				"webviewid", -1);
		obj = ObjectRegistry.getInstance().get(webViewId);
		if (obj != null && obj instanceof AdWebView) {
			webView = (AdWebView) obj;
		}
		activity.setTheme(android.R.style.Theme_Dialog);
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// setFinishOnTouchOutside exists only from API 11, so older devices skip the call.
		if (Build.VERSION.SDK_INT >= 11) {
			activity.setFinishOnTouchOutside(false);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

	}

	@Override
	public void onDestroy() {
		// Drops the registry entries so the web view and listener are no longer reachable by id
		// once the activity is gone.
		ObjectRegistry.getInstance().unregister(webViewId);
		ObjectRegistry.getInstance().unregister(contextId);
		ObjectRegistry.getInstance().unregister(listenerId);
		if (webView != null) {
			webView.removeActivityListener("interstitialcloseListener");
		}
		if (listenerRef != null) {
			// Lets the owning InterstitialAd restore its state and notify the app's listener.
			listenerRef.onADClose();
		}
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
	}

	@Override
	public void onResume() {

	}

	@Override
	public void onStop() {

	}

}
