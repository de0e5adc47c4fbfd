/*
 * Public-facing interstitial controller. loadAd sends a request through ReportManager with a retry
 * count of 3 and, on the main thread, builds an MRAID or HTML renderer from the response; the
 * renderer then calls back onReady, onExposured, onClicked and onClosed. show opens the ad in a
 * separate activity, passing the web view and ListenerRef as registry ids, while
 * showAsPopupWindown pins the host activity's orientation and shows an InterstitialOverlay. The
 * status field and the static overlayOpen flag decide which calls may proceed, and onADClose
 * undoes the orientation pin and reports onBack.
 */
package com.qq.e.v2.plugin.interstitial;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import com.qq.e.ads.InterstitialAdExtrasListener;
import com.qq.e.ads.InterstitialAdListener;
import com.qq.e.util.DownAPPConfirmPolicy;
import com.qq.e.v2.managers.GDTADManager;
import com.qq.e.v2.plugin.error.PluginException;
import com.qq.e.v2.plugin.mraid.AdWebView;
import com.qq.e.v2.plugin.report.ReportManager;
import com.qq.e.v2.plugin.common.TraceIdGenerator;
import com.qq.e.v2.plugin.util.AdType;
import com.qq.e.v2.plugin.util.PluginComponentBase;
import com.qq.e.v2.plugin.util.PluginFactory;
import com.qq.e.v2.plugin.util.PluginHelper;
import com.qq.e.v2.plugin.util.WebViewState;
import com.qq.e.v2.plugininterfaces.InterstitialAdViewInterface;
import com.qq.e.v2.util.GDTLogger;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("SetJavaScriptEnabled")
public final class InterstitialAd implements InterstitialAdEventListener,
		InterstitialAdViewInterface {

	/**
	 * Requested orientations that follow the sensor or the user; -1 is
	 * SCREEN_ORIENTATION_UNSPECIFIED. The popup path pins the current orientation only when the
	 * host requests one of these; fixed orientations are left alone.
	 */
	@SuppressLint("InlinedApi")
	private static final Set<Integer> supportedOrientations = Collections
			.unmodifiableSet(new HashSet<Integer>(Arrays
					.asList(new Integer[] {
							-1,
							ActivityInfo.SCREEN_ORIENTATION_USER,
							ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR,
							ActivityInfo.SCREEN_ORIENTATION_SENSOR,
							ActivityInfo.SCREEN_ORIENTATION_FULL_USER }))

	);

	/**
	 * Static, so it is shared by every instance: while any interstitial overlay is open, openAd
	 * returns early on all of them.
	 */
	static boolean overlayOpen = false;
	private WeakReference<Activity> activityRef;
	// 保存创建广告时传的context
	Context context;
	boolean fullScreen;
	final String appId;
	final String placementId;
	final String adToken;
	// 用于记录展示详情页之前的手机方向，在详情页关闭之后恢复之前的方向
	Map<Activity, Integer> savedOrientations = new WeakHashMap<Activity, Integer>(1);
	/**
	 * Passed to the full-screen activity through the registry and to the overlay; both report
	 * closes through it.
	 */
	private final ListenerRef listenerRef = new ListenerRef();
	private InterstitialOverlay overlay;

	BaseInterstitialAd<? extends AdWebView> ad;
	InterstitialAdListener adListener;
	/**
	 * Lifecycle state checked by PluginHelper.isWebViewBlocked before loading and showing, and by
	 * destory before teardown.
	 */
	WebViewState status = WebViewState.INIT;
	final Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Passed unchanged to ReportManager with each load request.
	 */
	private int loadRetryCount = 3;

	public InterstitialAd(Activity activity, String appId, String posId) {
		super();
		this.activityRef = new WeakReference<Activity>(activity);
		this.appId = appId;
		this.placementId = posId;
		context = activity;
		adToken = TraceIdGenerator.generate(appId, posId, GDTADManager
				.getInstance().getDeviceStatus().getDid());
	}

	private PluginHelper buildAdRequest() {
		// Each request gets a fresh id from PluginFactory.
		int sequence = PluginFactory.generateRequestId();
		JSONObject params = new JSONObject();
		// A JSON failure only leaves these keys out; the request is still built and sent.
		try {
			params.put("filterappname", new JSONArray(
					PluginFactory.getFilterAppNames()));
			params.put("dcs", 1);
		} catch (JSONException e) {
			// ignore
		}
		return PluginFactory.createHelper(AdType.INTERSTITIAL, params, sequence, placementId);
	}

	private void openAd(boolean fullScreen, Activity activityOverride) {
		// -------------------- AD展示条件检查 start--------------------
		if (overlayOpen) {
			// A second show while any overlay is open is ignored.
			return;
		}
		// 被阻止继续执行doShow方法
		if (PluginHelper.isWebViewBlocked(status,
				"doShow")) {
			return;
		}
		// -------------------- AD展示条件检查 end --------------------
		if (activityOverride == null) {
			// 强制要求传入Activity
			GDTLogger.e("Activity param for doshow Method should not be null");
			return;
		}

		try {
			// The path follows the fullScreen flag that onReady stored from the ad response.
			if (this.fullScreen) {
				// Without a resolvable ad activity class the method logs and returns before
				// expandAd, so status and overlayOpen stay unchanged.
				if (PluginHelper.getAdActivityClass() != null) {
					Intent intent = new Intent();
					intent.setClassName(activityOverride, PluginHelper.getAdActivityClass());
					intent.putExtra("gdt_activity_delegate_name",
							"interstitialFullScreen");
					// The web view and listener cannot travel inside an Intent, so they are stored
					// in the registry and only their integer ids go in as extras; the delegate
					// reads them back under the same keys.
					int viewId = com.qq.e.v2.plugin.mraid.ObjectRegistry
							.getInstance().register(ad.webView);
					int listenerId = com.qq.e.v2.plugin.mraid.ObjectRegistry
							.getInstance().register(listenerRef);
					intent.putExtra("webviewid",
							viewId);
					intent.putExtra(
							"listenerid",
							listenerId);
					activityOverride.startActivity(intent);
				} else {
					GDTLogger.report("ADActivity can not be found");
					return;
				}
			} else {
				int originalOrientation = activityOverride
						.getRequestedOrientation();
				// Example: the host requests SENSOR, the configuration is landscape and the
				// rotation is ROTATION_270; above API 8 the activity is pinned to reverse
				// landscape, so the screen stays put while the overlay is open.
				if (supportedOrientations.contains(originalOrientation)) {
					int rotation = activityOverride.getWindowManager()
							.getDefaultDisplay().getRotation();
					int configurationOrientation = activityOverride
							.getResources().getConfiguration().orientation;
					GDTLogger.d("config ORIENTATION="
							+ (configurationOrientation == Configuration.ORIENTATION_LANDSCAPE ? "landscape"
									: "patr") + " \t rotation:" + rotation);

					// For devices with a "natural" orientation of
					// landscape
					if (configurationOrientation == Configuration.ORIENTATION_LANDSCAPE) {
						if (isOrientationSupported()
								&& (rotation == Surface.ROTATION_180 || rotation == Surface.ROTATION_270)) {
							activityOverride
									.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
						} else {
							activityOverride
									.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
						}
					}

					// For devices with a "natural" orientation of
					// portrait
					else {
						if (isOrientationSupported()
								&& (rotation == Surface.ROTATION_180 || rotation == Surface.ROTATION_90)) {
							activityOverride
									.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
						} else {
							activityOverride
									.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
						}
					}

					// The original request is kept for onADClose to restore; only activities whose
					// orientation was pinned get an entry.
					savedOrientations.put(activityOverride,
							originalOrientation);
				}
				overlay = new InterstitialOverlay(activityOverride,
						ad.getView(), fullScreen, listenerRef);
				overlay.show();
			}
			// Reached on both paths; the page is told to expand before the state is marked open.
			ad.expandAd();
			status = WebViewState.OPENOVERLAY;
			overlayOpen = true;
		} catch (Throwable e) {
			overlayOpen = false;
			Log.e("gdt_mob_log", "UNKNOWN Exception", e);
		}
		if (overlayOpen) {
			try {
				// The cast throws for listeners that do not implement
				// InterstitialAdExtrasListener; the catch swallows that, so those listeners simply
				// get no onAdOpened.
				if (adListener != null) {
					((InterstitialAdExtrasListener) adListener).onAdOpened();
				}
			} catch (Throwable e) {
				// ignore
			}
		}
	}

	private void closeOverlay() {
		// In full-screen mode the activity is closed by sending it a CloseEvent; in popup mode the
		// overlay is closed directly.
		if (fullScreen) {
			ad.registerCloseListener();
		} else if (overlay != null) {
			overlay.close();
		}
	}

	// Restores the saved orientations and notifies the listener once the ad is closed
	private void onADClose() {
		GDTLogger.d("OnIntertitialAD.onADClose");
		// Clearing the static flag lets any instance open an overlay again, and CLOSE is the only
		// state from which destory proceeds.
		overlayOpen = false;
		status = WebViewState.CLOSE;
		if (!fullScreen) {
			// At most one pinned activity is expected; extra entries are reported but each one is
			// still restored.
			if (savedOrientations.size() > 1) {
				GDTLogger.report("HoldingActivityOrientationMap is holding More than one entry");
			}
			for (Activity activity : savedOrientations.keySet()) {
				activity.setRequestedOrientation(savedOrientations.get(activity).intValue());
			}
			savedOrientations.clear();
		}
		if (adListener != null) {
			adListener.onBack();
		}
	}

	private static boolean isOrientationSupported() {
		// Reverse orientations are requested only above API 8.
		return Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO;
	}

	@Override
	public final void onClicked(PluginComponentBase base) {
		GDTLogger.d("inter onClicked");
		if (adListener != null) {
			try {
				adListener.onClicked();
			} catch (Throwable e) {
				// ignore
			}
		}
	}

	@Override
	public final void onReady(boolean fullScreen) {
		GDTLogger.d("inter onReady");
		// Kept for openAd, which picks the activity path or the popup path from it.
		this.fullScreen = fullScreen;
		if (adListener != null) {
			// Unlike the other callbacks this one is not wrapped in a try, so a listener exception
			// reaches the caller.
			adListener.onAdReceive();
		}
	}

	@Override
	public final void onExposured(PluginComponentBase base) {
		GDTLogger.d("inter onExposured");
		if (adListener != null) {
			try {
				adListener.onExposure();
			} catch (Throwable e) {
				// ignore
			}
		}
	}

	@Override
	public final void onLeftApplication(PluginComponentBase base) {
		GDTLogger.d("inter onADLeftApplication");
		try {
			if (adListener != null) {
				((InterstitialAdExtrasListener) adListener)
						.onAdLeftApplication();
			}
		} catch (Throwable e) {
			// ignore
		}
	}

	public final void closePopupWindow() {
		closeOverlay();
	}

	@Override
	public final void onClosed(PluginComponentBase base) {
		GDTLogger.d("inter onClosed");
		// Closes whichever surface is showing; in full-screen mode CLOSE is set later, when the
		// activity's onDestroy reports through ListenerRef.
		closeOverlay();
		status = WebViewState.CLOSEOVERLAY;
	}

	public final void destory() {
		boolean canDestroy = true;
		// Teardown happens only after onADClose has set CLOSE; in any other state it just logs.
		if (status != WebViewState.CLOSE) {
			GDTLogger
					.e("WebView has not been closed, can not "
							+ "destory");
			canDestroy = false;
		}
		if (canDestroy) {
			ad.tryCloseWebView();
			status = WebViewState.DESTORY;
		}
	}

	public final void loadAd() {
		// Loading is skipped in the states PluginHelper blocks for loadAd.
		if (PluginHelper.isWebViewBlocked(status, "loadAd")) {
			return;
		}

		ReportManager.getInstance().report(buildAdRequest(),
				new ReportManager.Request(adToken, AdType.INTERSTITIAL, placementId),
				loadRetryCount, new ReportManager.Listener() {
					@Override
					public void onError(PluginException e) {
						final int code = e.getCode();
						// Both outcomes are posted to the main looper, so listener code and view
						// creation run on the UI thread whatever thread ReportManager reports on.
						mainHandler.post(new Runnable() {

							@Override
							public void run() {
								if (adListener != null) {
									try {
										// Both failure callbacks fire in this order; an exception
										// in the first skips the second.
										adListener.onFail();
										adListener.onFail(code);
									} catch (Throwable t) {
										GDTLogger
												.w("Exception while onFail(int)",
														t);
									}
								}
							}
						});
					}

					@Override
					public void onSuccess(final JSONObject response) {
						mainHandler.post(new Runnable() {

							@Override
							public void run() {
								// The response chooses the renderer type. Each successful load
								// replaces the previous renderer. appId goes into its appId slot
								// and placementId into its posId slot.
								ad = PluginFactory.isMraidAd(response) ? new MraidInterstitialAd(appId, placementId, context, InterstitialAd.this) : new HtmlInterstitialAd(appId, placementId, context, InterstitialAd.this); 
								// Hands the whole response to the new renderer to load.
								ad.handleJsonMessage(response);
							}
						});
					}
				});
	}

	public final void setAdListener(InterstitialAdListener adListener) {
		this.adListener = adListener;
	}

	public final void setDownAPPConfirmPolicy(DownAPPConfirmPolicy policy) {
		// Stored per placement under the download_confirm key.
		GDTADManager.getInstance()
				.getSM()
				.setDEVCodeSetting("download_confirm", policy.getValue(),
						placementId);
	}

	public final void show() {
		Activity _contextRef = activityRef.get();
		// The constructor's activity is held only weakly and may have been collected; the caller
		// must then pass an activity explicitly.
		if (_contextRef == null) {
			GDTLogger
					.e("Show Interstitial AD Error for no Activity specified by the show method and init Activity specified by constructor is released by GC");
			GDTLogger
					.e("构造插屏广告时的Activity已经被系统回收，如果需要跨Activity展示插屏广告请在show方法中指定Activity参数");
			return;
		}
		show(_contextRef);
	}

	public final void show(Activity activityOverride) {
		openAd(true, activityOverride);
	}

	public final void showAsPopupWindown() {
		Activity _contextRef = activityRef.get();
		if (_contextRef == null) {
			GDTLogger
					.e("Show Interstitial AD Error for no Activity specified by the showAsPopupWindown method and init Activity specified by constructor is released by GC");
			GDTLogger
					.e("构造插屏广告时的Activity已经被系统回收，如果需要跨Activity展示插屏广告请在showAsPopupWindown方法中指定Activity参数");
			return;
		}
		showAsPopupWindown(_contextRef);
	}

	public final void showAsPopupWindown(Activity activityOverride) {
		openAd(false, activityOverride);
	}

	/**
	 * Non-static inner class, so each reference carries the ad that created it; the delegate and
	 * the overlay use it to report closes.
	 */
	public final class ListenerRef {
		protected ListenerRef() {
		}

		// Lets the full-screen activity report the close back to the owning ad
		void onADClose() {
			InterstitialAd.this.onADClose();
		}
	}

}
