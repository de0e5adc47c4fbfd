/*
 * Drives an Activity that shows a popup banner page. The creation hooks lock the current
 * orientation, read the ad's URLs and ids from the launch intent, and fill the screen with an
 * ApkPopBannerView. Listeners are looked up by an integer id in AdListenerRegistry. When the
 * activity stops, each of them receives a PopupClosed event, and a PopupClosed event from the
 * page's web view finishes the activity.
 */
package com.qq.e.v2.plugin.banner;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import com.qq.e.v2.plugin.web.event.AdEventListener;
import com.qq.e.v2.plugin.mraid.event.AdEventType;
import com.qq.e.v2.plugin.web.event.AdLifeEvent;
import com.qq.e.v2.plugin.web.AdListenerRegistry;
import com.qq.e.v2.plugininterfaces.ActivityDelegate;
import com.qq.e.v2.util.GDTLogger;

import java.util.ArrayList;
import java.util.List;

public final class BannerPopDelegate implements AdEventListener, ActivityDelegate {

	private Activity activity;
	private ApkPopBannerView contentView;
	private List<AdEventListener> listeners = new ArrayList<AdEventListener>();

	public BannerPopDelegate(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onEvent(AdLifeEvent event) {
		// Only PopupClosed ends the screen; any other event type is ignored.
		if (event.getType() == AdEventType.PopupClosed) {
			activity.finish();
		}
	}

	@Override
	public final void onAfterCreate(Bundle savedInstanceState) {
		String clickUrl = activity.getIntent().getStringExtra("clickurl");
		String finalurl = activity.getIntent().getStringExtra("adinfo");
		String detailinfo = activity.getIntent().getStringExtra("detailinfo");
		String adThreadid = activity.getIntent().getStringExtra("adthreadid");
		String posID = activity.getIntent().getStringExtra("posid");

		contentView = new ApkPopBannerView(activity, posID, adThreadid);

		activity.setContentView(contentView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// A missing extra gives -1. The registry result is used only if it is a List, and entries
		// that are not AdEventListener are silently skipped.
		int adListenerId = activity.getIntent().getIntExtra("adlistenerid", -1);
		Object listener = AdListenerRegistry.getInstance().getListeners(
				adListenerId);
		if (listener != null && listener instanceof List) {
			for (Object adEventListener : ((List) listener)) {
				if (adEventListener instanceof AdEventListener) {
					this.listeners.add((AdEventListener) adEventListener);
				}
			}
		}
		contentView.showApkPopPage(finalurl, clickUrl, posID);
		contentView.getWebView().setEventListener(this);
	}

	@Override
	public final void onBackPressed() {
		// do-nothing
	}

	@Override
	public final void onBeforeCreate(Bundle savedInstanceState) {
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// An orientation other than landscape or portrait, such as undefined, leaves the requested
		// orientation unchanged.
		int or = activity.getResources().getConfiguration().orientation;

		// 为单个Activity设置横竖屏
		if (or == Configuration.ORIENTATION_LANDSCAPE) {
			// 刚进来则为横屏，禁止反转180度的情况发生
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else if (or == Configuration.ORIENTATION_PORTRAIT) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	@Override
	public final void onConfigurationChanged(Configuration newConfig) {
		// do-nothing
	}

	@Override
	public final void onDestroy() {
		// Expects onAfterCreate to have run, since contentView is only set there; the tiny static
		// document replaces the ad page before the activity goes away.
		contentView.getWebView().loadData("<html><body>byebye</body></html>",
				"text/html", "UTF8");
	}

	@Override
	public final void onResume() {
		GDTLogger.d("BannerPopResumeInvoked in thread:"
				+ Thread.currentThread().getName());
	}

	@Override
	public final void onStop() {
		GDTLogger.d("Banner Pop will stop");
		// The event goes to the registered outside listeners, not to this delegate, so stopping
		// notifies them without finishing here; the event carries no payload.
		AdLifeEvent event = new AdLifeEvent(AdEventType.PopupClosed, null);
		for (AdEventListener l : listeners) {
			l.onEvent(event);
		}
	}
}
