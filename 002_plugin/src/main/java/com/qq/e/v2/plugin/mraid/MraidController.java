/*
 * Runs the MRAID side of an ad web view. It sends the page's script JsCommand messages through the
 * host's JS bridge about state, position, screen and max sizes, viewability and supported
 * features. Expand and resize both run setupExpandedLayout, updateLayoutMargins, setupCloseButton,
 * setState and lockOrientation in that order: a hidden placeholder takes the host's slot and the
 * creative is shown in an overlay on the activity's content frame. close undoes those steps,
 * putting the host back at its saved index and restoring the saved orientation. loadAd keeps the
 * first ad of the response, fetches its h5_url page on a network callback, adds script tags to its
 * head and loads it into the host on the main thread. Layout and visibility callbacks from the
 * host, or from the expanded web view, feed the position and viewability updates.
 */
package com.qq.e.v2.plugin.mraid;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.qq.e.ads.AdActivity;
import com.qq.e.v2.net.GDTADNetClient;
import com.qq.e.v2.net.GDTADNetRequest;
import com.qq.e.v2.net.GDTPlainADNetRequest;
import com.qq.e.v2.net.GDTPlainADNetResponse;
import com.qq.e.v2.plugin.click.handler.ClickHandler;
import com.qq.e.v2.plugin.util.AdType;
import com.qq.e.v2.plugin.util.PluginFactory;
import com.qq.e.v2.plugin.mraid.bridge.JsCommand;
import com.qq.e.v2.plugin.mraid.event.AdEvent;
import com.qq.e.v2.plugin.mraid.event.AdEventType;
import com.qq.e.v2.util.GDTLogger;
import com.qq.e.v2.util.StringUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MraidController {
	/**
	 * Requested orientations from which the device may still rotate. lockOrientation only locks
	 * and records the activity when its current request is one of these, so an orientation that is
	 * already fixed is left alone and has nothing to restore.
	 */
	@SuppressLint("InlinedApi")
	private static final Set<Integer> ROTATABLE_ORIENTATIONS = Collections
			.unmodifiableSet(new HashSet<Integer>(Arrays.asList(
					ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED,
					ActivityInfo.SCREEN_ORIENTATION_USER,
					ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR,
					ActivityInfo.SCREEN_ORIENTATION_SENSOR,
					ActivityInfo.SCREEN_ORIENTATION_FULL_USER)));

	/**
	 * Density used for every px/dp conversion in both directions; it is read once in the
	 * constructor.
	 */
	private DisplayMetrics displayMetrics;

	/**
	 * The ad view served by this controller; every bridge message and ad event goes through it.
	 */
	AdView host;

	// Activity -> requested orientation before it was locked
	private Map<Activity, Integer> orientationMap = new WeakHashMap<Activity, Integer>(
			1);

	/**
	 * First element of the "list" array given to loadAd. openLandingPage and openAdView do nothing
	 * while it is null. initMraid reads apurl and customizedpingurl from it, so it expects loadAd
	 * to have set it first.
	 */
	private JSONObject adInfo;

	// MRAID Data
	private String state = "loading"; // default,loading,expanded,resized
	/**
	 * openAdView maps "inline" to a banner click and any other value to an interstitial click.
	 */
	private String placementType = "unknown"; // "unknown" until initMraid
	/**
	 * Compared in updateViewable so that viewableChangeEvent goes out only when the value flips.
	 */
	private boolean viewable; // false, when AdView visiblity is INVISIBLE or
								// GONE, true when VISIBLE
	private boolean eventsEnabled; // set by enableEvents
	private AdType adType;

	/**
	 * Feature names handed to SupportChecker in the constructor.
	 */
	private String supportedFeatures[] = { "sms", "tel" };
	private SupportChecker supportChecker;

	/**
	 * Mutable dp width/height pair. onSizeChanged updates it in place and compares it against new
	 * values.
	 */
	private final class Dimensions {
		public int width;
		public int height;
	}

	/** 以下字段管理renderer的几个width/height状态 */
	private Rect currentPosition; // 当前AdView在屏幕上占用的Rect(位置和尺寸)
	/**
	 * Screen rect of defaultView in dp, replaced by updatePosition. While expanded, defaultView is
	 * the placeholder.
	 */
	private Rect defaultPosition;
	private Dimensions screenSize; // 屏幕尺寸，dp dp
	/**
	 * Also sizes the dimming touchBlocker built by setupExpandedLayout.
	 */
	private Dimensions maxSize; // 最大可用尺寸dp dp

	/** 以下字段为expand resize creative资源管理 */
	private RelativeLayout parentLayout; // 父view
	private View currentView; // 创意下部分View,if currentView == host,则是default策略
	/**
	 * The host normally, the placeholder after swapWithPlaceholder, and the host again after
	 * close.
	 */
	private View defaultView;

	/** 以下字段为expand swap管理 */
	private ImageView closeButton; // expand的关闭按钮
	private int originalWidth; // expand前记录的原始尺寸
	private int originalHeight;
	private FrameLayout placeholder; // default策略下，用来代替被swap出去的host
	private FrameLayout expandedContainer; // expand 容器
	private RelativeLayout contentLayout; // expand creative的容器，包括close button
											// 和 currentView
	private View contentView; // expand creative view
	private FrameLayout rootContent; // 包含expandedContainer
	private int originalIndex; // original view 在parent中的index
	private boolean shouldUseCustomClose; // h5是否实现了自己的关闭按钮
	/**
	 * Semi-transparent black layer under the expanded creative that consumes every touch; only
	 * expand, which passes useWebView true, creates it.
	 */
	private View touchBlocker;

	/**
	 * parentLayout is set only if the host already sits in a RelativeLayout when the controller is
	 * built. The rects and Dimensions start at zero, so the first onSizeChanged normally sees a
	 * change and reports it.
	 */
	MraidController(AdView host) {
		this.host = host;

		currentPosition = new Rect();
		defaultPosition = new Rect();
		screenSize = new Dimensions();
		maxSize = new Dimensions();

		currentView = host;
		defaultView = host;
		ViewParent parent = host.getParent();
		if (parent instanceof RelativeLayout) {
			parentLayout = (RelativeLayout) parent;
		}

		supportChecker = new SupportChecker(this.host.getContext(),
				Arrays.asList(supportedFeatures));
		displayMetrics = host.getContext().getResources().getDisplayMetrics();
	}

	/**
	 * Builds the overlay tree rootContent > expandedContainer > [touchBlocker,] contentLayout >
	 * creative, and saves the host's pixel size so close can restore it. With useWebView and a
	 * non-empty url, a new WebView that loads the url becomes the creative and forwards its layout
	 * and visibility callbacks to this controller; otherwise the host itself is moved into the
	 * overlay. Sizes are dp and are clamped to at least 35dp after conversion. At density 2, a
	 * requested height of 20dp gives 40px, which is raised to 70px.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void setupExpandedLayout(int width, int height, String url,
			boolean useWebView) {
		originalWidth = host.getWidth();
		originalHeight = host.getHeight();

		if (parentLayout != null) {
			parentLayout.getWidth();
			parentLayout.getHeight();
		}

		// New containers are made on every call; close drops contentLayout and expandedContainer
		// afterwards.
		placeholder = new FrameLayout(host.getContext());
		expandedContainer = new FrameLayout(host.getContext());
		contentLayout = new RelativeLayout(host.getContext());
		// The activity's android.R.id.content frame, found from the host's root view; the overlay
		// is stacked on the app's content here.
		rootContent = (FrameLayout) host.getRootView().findViewById(
				android.R.id.content);

		contentView = host;
		if (useWebView && !StringUtil.isEmpty(url)) {
			WebView bannerWebView = new WebView(host.getContext()) {
				@Override
				protected final void onLayout(boolean changed, int l, int t,
						int r, int b) {
					super.onLayout(changed, l, t, r, b);
					MraidController.this.onSizeChanged(l, t, r, b);
				}

				@Override
				protected final void onVisibilityChanged(View changedView,
						int visibility) {
					super.onVisibilityChanged(changedView, visibility);
					MraidController.this.onVisibilityChanged(visibility);
				}

				@Override
				protected final void onWindowVisibilityChanged(int visibility) {
					super.onWindowVisibilityChanged(visibility);
					MraidController.this.onWindowVisibilityChanged(visibility);
				}
			};

			// JavaScript is enabled so the loaded creative page can run its script.
			bannerWebView.getSettings().setJavaScriptEnabled(true);
			bannerWebView.loadUrl(url);
			contentView = bannerWebView;
		}

		// Must come before contentLayout.addView(adView). When the creative is the host it still
		// has a parent, and Android refuses to add a view that already has one.
		swapWithPlaceholder();

		// 构建整个创意的层级外框
		View adView = contentView;
		int px_h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				height, displayMetrics);
		int px_w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				width, displayMetrics);
		// minimum size is 35dp
		int minSize_px = (int) TypedValue
				.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP,
						35.0F,
						host.getContext().getResources().getDisplayMetrics());
		if (px_w < minSize_px) {
			px_w = minSize_px;
		}
		if (px_h < minSize_px) {
			px_h = minSize_px;
		}

		// The dimming layer exists only for expand. It is sized from maxSize converted to px, so
		// it covers the visible window area.
		if (useWebView) {
			touchBlocker = new View(host.getContext());
			touchBlocker.setBackgroundColor(Color.BLACK);
			touchBlocker.getBackground().setAlpha(100);
			touchBlocker.setOnTouchListener(new View.OnTouchListener() {
				@SuppressLint("ClickableViewAccessibility")
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					return true;
				}
			});

			int px_blob_h = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, maxSize.height, displayMetrics);
			int px_blop_w = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, maxSize.width, displayMetrics);
			RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
					px_blop_w, px_blob_h);

			// Added before contentLayout, so in FrameLayout drawing order it lies beneath the
			// creative.
			expandedContainer.addView(touchBlocker, params1);
		}

		contentLayout.addView(adView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		expandedContainer.addView(contentLayout, new ViewGroup.LayoutParams(
				px_w, px_h));
		// Fills the whole content frame; the creative's own offset is applied later by
		// updateLayoutMargins.
		rootContent.addView(expandedContainer,
				new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT));

		// From now on updatePosition measures the shown creative as the current position.
		currentView = contentView;
	}

	/**
	 * Does nothing until setupExpandedLayout has made contentLayout. position -1 means top-right.
	 * Values 0 to 6 follow the order of resize's list: the first switch picks the horizontal rule
	 * and the second the vertical. For example, 5 gives CENTER_HORIZONTAL plus
	 * ALIGN_PARENT_BOTTOM.
	 */
	private void setupCloseButton(boolean needClose, int position) {
		if (contentLayout == null)
			return;

		if (needClose) {
			// The image is loaded once and reused on later expands; close empties contentLayout,
			// so the button is free to be added again.
			if (closeButton == null) {
				closeButton = PluginFactory
						.loadImageView(host.getContext(), "icon_close.png");
				closeButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public final void onClick(View v) {
						close();
					}
				});
			}

			// Added after the creative so it is drawn on top of it.
			contentLayout.addView(closeButton);

			int closeButtonSize = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 35.0F,
					displayMetrics);

			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					closeButtonSize, closeButtonSize);

			// Uses the same rules that position 2 (top-right) would produce.
			if (position < 0) { // default is top-right
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			} else {
				switch (position) {
				case 0:
				case 4:
					layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					break;

				case 1:
				case 3:
				case 5:
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
					break;

				case 2:
				case 6:
					layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					break;
				}

				switch (position) {
				case 0:
				case 1:
				case 2:
					layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					break;
				case 3:
					layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
					break;
				case 4:
				case 5:
				case 6:
					layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					break;
				}
			}

			closeButton.setLayoutParams(layoutParams);
		} else {
			// Without a close button the cached view is taken out of the layout.
			contentLayout.removeView(closeButton);
		}
	}

	/**
	 * Turns the view's screen location and size from px into dp, rounded half up. At density 1.5,
	 * x = 100px gives 66.67 + 0.5, which becomes 67. When all four values match the stored rect,
	 * nothing happens. Otherwise the field is replaced, and a setCurrentPosition or
	 * setDefaultPosition message is sent only if events are enabled.
	 */
	private void updatePosition(boolean isCurrent, View view, Rect position) {
		int x, y, w, h;
		int location[] = new int[2];

		view.getLocationOnScreen(location);

		x = (int) ((location[0] / displayMetrics.density) + 0.5f);
		y = (int) ((location[1] / displayMetrics.density) + 0.5f);
		w = (int) ((view.getWidth() / displayMetrics.density) + 0.5f);
		h = (int) ((view.getHeight() / displayMetrics.density) + 0.5f);

		GDTLogger.d("calculate " + (isCurrent ? "current" : "default")
				+ " Position " + String.valueOf(x) + "," + String.valueOf(y)
				+ "," + String.valueOf(w) + "x" + String.valueOf(h));

		if (x == position.left && y == position.top && w == position.width()
				&& h == position.height()) {
			return;
		}

		if (isCurrent) {
			// A new Rect is assigned to the field; the position argument was only used for the
			// comparison.
			currentPosition = new Rect(x, y, x + w, y + h);

			if (eventsEnabled) {
				int left = currentPosition.left, top = currentPosition.top;
				int width = currentPosition.width(), height = currentPosition
						.height();
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("x", left);
				map.put("y", top);
				map.put("width", width);
				map.put("height", height);
				JSONObject params = new JSONObject(map);
				host.getJsBridge().send(new JsCommand("setCurrentPosition", params));
			}
		} else {
			defaultPosition = new Rect(x, y, x + w, y + h);

			if (eventsEnabled) {
				int left = defaultPosition.left, top = defaultPosition.top;
				int width = defaultPosition.width(), height = defaultPosition
						.height();
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("x", left);
				map.put("y", top);
				map.put("width", width);
				map.put("height", height);
				JSONObject params = new JSONObject(map);
				host.getJsBridge().send(
						new JsCommand("setDefaultPosition", params));
			}
		}
	}

	/**
	 * Places contentLayout inside expandedContainer by turning dp offsets into px margins. Its
	 * params are FrameLayout.LayoutParams because its parent, expandedContainer, is a FrameLayout.
	 * Width and height are only mirrored into currentPosition, and no event is sent; the next
	 * onSizeChanged recomputes it through updatePosition.
	 */
	private void updateLayoutMargins(int width, int height, int localx,
			int localy) {
		if (contentLayout == null)
			return;

		int w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				width, displayMetrics);
		int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				height, displayMetrics);
		int x = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				localx, displayMetrics);
		int y = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				localy, displayMetrics);

		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentLayout
				.getLayoutParams();
		lp.leftMargin = x;
		lp.topMargin = y;
		contentLayout.setLayoutParams(lp);

		if (x != currentPosition.left || y != currentPosition.top
				|| w != currentPosition.width()
				|| h != currentPosition.height()) {
			currentPosition.left = x;
			currentPosition.top = y;
			currentPosition.right = x + w;
			currentPosition.bottom = y + h;
		}
	}

	/**
	 * Used only to make the visibility log lines readable.
	 */
	private static String visibilityToString(int visibility) {
		switch (visibility) {
		case View.VISIBLE:
			return "VISIBLE";
		case View.INVISIBLE:
			return "INVISIBLE";
		case View.GONE:
			return "GONE";
		}

		return "UNKNOWN";
	}

	/**
	 * Sends stateChangeEvent whether or not events are enabled, and only then stores the new
	 * state.
	 */
	private void setState(String newState) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("state", newState);
		JSONObject params = new JSONObject(map);
		host.getJsBridge()
		.send(new JsCommand("stateChangeEvent", params));
		state = newState;
	}

	/**
	 * Only VISIBLE counts as viewable. View visibility and window visibility both feed this one
	 * flag, so the latest callback decides it.
	 */
	private void updateViewable(int visibility) {
		boolean isViewable = (visibility == View.VISIBLE) ? true : false;

		if (isViewable != viewable) {
			viewable = isViewable;

			if (eventsEnabled) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("isViewable", viewable);
				JSONObject params = new JSONObject(map);
				host.getJsBridge().send(
						new JsCommand("viewableChangeEvent", params));
			}
		}
	}

	// 用于重新构建层级，保证placeholder和原来的view占据相同的位置
	private void swapWithPlaceholder() {
		// Finds the host's index by linear search; close reinserts the host at that index. The
		// placeholder gets the host's pixel size but is set GONE, and defaultView switches to it.
		// If the host has no parent, nothing is swapped and defaultView stays the host.
		ViewGroup parent = (ViewGroup) host.getParent();
		if (parent != null) {
			int len = parent.getChildCount();
			int indexOfView = 0;
			while (indexOfView < len
					&& parent.getChildAt(indexOfView) != host) {
				indexOfView++;
			}
			originalIndex = indexOfView;
			parent.addView(placeholder, indexOfView, new ViewGroup.LayoutParams(
					host.getWidth(), host.getHeight()));
			placeholder.setVisibility(View.GONE);
			parent.removeView(host);
			defaultView = placeholder;
		}
	}

	// Make an orientation lock based on the device's current orientation
	@SuppressLint("InlinedApi")
	private void lockOrientation() {

		// Get the current Activity, can't do much without that
		Activity activity = null;
		// Only an Activity context can be locked; any other context skips locking, so
		// restoreOrientation finds nothing to undo.
		if (host.getContext() instanceof Activity) {
			activity = (Activity) host.getContext();
		}
		if (activity == null) {
			return;
		}

		// Get the current requested orientation
		int originalRequestedOrientation = activity.getRequestedOrientation();

		// If we can't rotate from here, then don't bother trying to lock it
		if (!ROTATABLE_ORIENTATIONS.contains(originalRequestedOrientation)) {
			return;
		}

		// Find the current device orientation
		Configuration config = activity.getResources().getConfiguration();
		// config.orientation tells landscape from portrait, and the display rotation tells the
		// normal form from the reversed one. Landscape with rotation 180 or 270 locks to
		// REVERSE_LANDSCAPE, and portrait with rotation 180 or 90 locks to REVERSE_PORTRAIT.
		// Reverse locks are used only when isApiSupported is true.
		int orientation = config.orientation;
		int rotation = activity.getWindowManager().getDefaultDisplay()
				.getRotation();
		GDTLogger.d("config ORIENTATION="
				+ (orientation == Configuration.ORIENTATION_LANDSCAPE ? "landscape"
						: "patr") + " \t rotation:" + rotation);

		// Fix the orientation based on that
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			if (isApiSupported()
					&& (rotation == Surface.ROTATION_180 || rotation == Surface.ROTATION_270)) {
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
			} else {
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
		} else {
			if (isApiSupported()
					&& (rotation == Surface.ROTATION_180 || rotation == Surface.ROTATION_90)) {
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
			} else {
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
		}

		// Keep track of the original requested orientation
		// WeakHashMap will clean this out automatically when the Activity is
		// GCed
		orientationMap.put(activity, originalRequestedOrientation);
	}

	/**
	 * True from API 9 up, the level that added the reverse orientation constants.
	 */
	private static boolean isApiSupported() {
		return (Build.VERSION.SDK_INT > 8);
	}

	// Undo new orientation locks and return everything to the original
	private void restoreOrientation() {
		// If there is more than entry in the map, that's very very wrong
		if (orientationMap.size() > 1) {
			GDTLogger
					.report("HoldingActivityOrientationMap is holding More than one entry");
		}

		// Iterate through them and put them back, it _should_ just be one
		for (Activity activity : orientationMap.keySet()) {
			// Puts back the requested orientation saved by lockOrientation for each Activity still
			// held by the weak map.
			int originalOrientation = orientationMap.get(activity);
			activity.setRequestedOrientation(originalOrientation);
		}

		// And clean up
		orientationMap.clear();
	}

	// ---------------------------------------------------------------
	// actions
	// ---------------------------------------------------------------
	public final void close() {
		// Acts only in the expanded or resized state, so a second call does nothing. Steps: empty
		// and detach the overlay, give the host its saved size, reinsert it at originalIndex in
		// the placeholder's parent, and remove the placeholder. Then reset the view references,
		// report "default", restore the orientation and fire ADCloseOverlay.
		if (state == "expanded" || state == "resized") {
			contentLayout.removeAllViews();
			expandedContainer.removeAllViews();

			rootContent.removeView(expandedContainer);
			host.setLayoutParams(new ViewGroup.LayoutParams(originalWidth, originalHeight));

			ViewGroup parent = (ViewGroup) placeholder.getParent();
			if (host != null) {
				parent.addView(host, originalIndex);
			}
			parent.removeView(placeholder);

			// The placeholder reference is kept; the next setupExpandedLayout replaces it with a
			// new one.
			contentLayout = null;
			touchBlocker = null;
			expandedContainer = null;
			currentView = defaultView = host;
			setState("default");
			restoreOrientation();
			host.fireAdEvent(new AdEvent(
					AdEventType.ADCloseOverlay, null));
		}
	}

	public final void onVisibilityChanged(int visibility) {
		GDTLogger.d("onVisibilityChanged " + visibilityToString(visibility));
		updateViewable(visibility);
	}

	/**
	 * Takes px layout bounds. Screen size, from display metrics, and max size, from the window's
	 * visible display frame, are recomputed only in the loading or default state, so the overlay's
	 * own layouts don't change them. Both are rounded to dp and sent only when they change and
	 * events are enabled. Both positions are then refreshed, and sizeChangeEvent is always sent.
	 * At density 2, l=0 and r=640 report a width of 320.
	 */
	public final void onSizeChanged(int l, int t, int r, int b) {
		int width, height;

		if (state == "loading" || state == "default") {
			// Casts the context to Activity, so this path expects the host to live in an Activity.
			DisplayMetrics metrics = new DisplayMetrics();
			((Activity) host.getContext()).getWindow().getWindowManager()
					.getDefaultDisplay().getMetrics(metrics);

			width = (int) ((metrics.widthPixels / displayMetrics.density) + 0.5f);
			height = (int) ((metrics.heightPixels / displayMetrics.density) + 0.5f);
			GDTLogger.d("calculate Screen Size " + String.valueOf(width) + "x"
					+ String.valueOf(height));

			if (width != screenSize.width || height != screenSize.height) {
				screenSize.width = width;
				screenSize.height = height;

				if (eventsEnabled) {

					int screenWidth = screenSize.width, screenHeight = screenSize.height;
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("width", screenWidth);
					map.put("height", screenHeight);
					JSONObject params = new JSONObject(map);
					host.getJsBridge().send(new JsCommand("setScreenSize",
							params));
				}
			}

			Rect rect = new Rect();
			((Activity) host.getContext()).getWindow().getDecorView()
					.getWindowVisibleDisplayFrame(rect);
			width = (int) ((rect.width() / displayMetrics.density) + 0.5f);
			height = (int) ((rect.height() / displayMetrics.density) + 0.5f);
			GDTLogger.d("calculate Max Size " + String.valueOf(width) + "x"
					+ String.valueOf(height));

			if (width != maxSize.width || height != maxSize.height) {
				maxSize.width = width;
				maxSize.height = height;

				if (eventsEnabled) {

					int _width = maxSize.width, _height = maxSize.height;
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("width", _width);
					map.put("height", _height);
					JSONObject params = new JSONObject(map);
					host.getJsBridge().send(new JsCommand("setMaxSize", params));
				}
			}
		}

		updatePosition(true, currentView, currentPosition);
		updatePosition(false, defaultView, defaultPosition);

		// CAUTION: Information is being passed back in DeviceIndependent Pixels
		// (DIP), NOT Actual Pixels.
		// The width and height of the ad are-- in DIP.
		int w = (int) (((r - l) / displayMetrics.density) + 0.5f);
		int h = (int) (((b - t) / displayMetrics.density) + 0.5f);
		Map<String, Object> dimensions = new HashMap<String, Object>();
		dimensions.put("width", w);
		dimensions.put("height", h);
		JSONObject params = new JSONObject(dimensions);
		host.getJsBridge().send(new JsCommand("sizeChangeEvent", params));
	}

	/**
	 * Sends a click for the loaded ad through ClickHandler with the caller's ad type, the inner
	 * browser and all three download flags false.
	 */
	public final void openLandingPage(AdType adType) {
		if (adInfo != null) {
			ClickHandler.AdData ad = new ClickHandler.AdData(adInfo, null);
			ClickHandler.AdSlot ft = new ClickHandler.AdSlot(host.getAdConfig().getAppId(), adType,
					host.getAdConfig().getPlacementId());
			ClickHandler.ClickOptions xa = new ClickHandler.ClickOptions(
					99,
					ClickHandler.BrowserType.InnerBrowser,
					null, false, false, false);
			ClickHandler.handleClick(host, ad, ft, xa);
		}
	}

	/**
	 * Opens AdActivity with the "innerBrowser" delegate name and the url as extras. ADOpenOverlay
	 * fires right after startActivity, not when the page is shown.
	 */
	public final void openInnerBrowser(String url) {
		Intent intent = new Intent(host.getContext(), AdActivity.class);
		intent.putExtra("gdt_activity_delegate_name", "innerBrowser"); // 惯例：用来指定AdActivity委派的Activity对象
		intent.putExtra("url", url);
		host.getContext().startActivity(intent);
		host.fireAdEvent(new AdEvent(
				AdEventType.ADOpenOverlay, null));
	}

	/**
	 * Missing w or h default to the screen size in dp, and the box is centred. On a 360x640
	 * screen, w=300 and h=250 give offsets 30 and 195; a box larger than the screen gives negative
	 * offsets. shouldUseCustomClose keeps its earlier value when the property is absent. The close
	 * button is shown only when the page does not draw its own.
	 */
	public final void expand(JSONObject properties) {
		// get expand properties
		int width = properties.optInt("w", screenSize.width);
		int height = properties.optInt("h", screenSize.height);
		int localx = (screenSize.width - width) / 2;
		int localy = (screenSize.height - height) / 2;
		String url = properties.optString("url");
		shouldUseCustomClose = properties.optBoolean("shouldUseCustomClose",
				shouldUseCustomClose);
		setupExpandedLayout(width, height, url, true);
		updateLayoutMargins(width, height, localx, localy);
		setupCloseButton(!shouldUseCustomClose, -1); // default 是top-right
		setState("expanded");
		lockOrientation();

		host.fireAdEvent(new AdEvent(
				AdEventType.ADOpenOverlay, null));
	}

	/**
	 * Read by the next expand as the default for the shouldUseCustomClose property.
	 */
	public final void setShouldUseCustomClose(boolean shouldUseCustomClose) {
		this.shouldUseCustomClose = shouldUseCustomClose;
	}

	/**
	 * Like openLandingPage, but it takes the ad type from placementType and the three download
	 * flags from the placement settings for this placement id.
	 */
	public final void openAdView() {
		if (this.adInfo != null) {
			ClickHandler.AdData ad = new ClickHandler.AdData(adInfo, null);
			String placementId = host.getAdConfig().getPlacementId();
			ClickHandler.AdSlot fs = new ClickHandler.AdSlot(host.getAdConfig().getAppId(),
					"inline".equals(placementType) ? AdType.BANNER : AdType.INTERSTITIAL,
					placementId);
			ClickHandler.PlacementSettings fc = ClickHandler.getPlacementSettings(placementId);
			ClickHandler.ClickOptions xa = new ClickHandler.ClickOptions(
					1,
					ClickHandler.BrowserType.InnerBrowser,
					null, fc.autoDownload, fc.confirmDownload, fc.silentInstall
			);
			ClickHandler.handleClick(host, ad, fs, xa);
		}
	}

	public final void onWindowVisibilityChanged(int visibility) {
		GDTLogger
				.d("onWindowVisibilityChanged " + visibilityToString(visibility));
		updateViewable(visibility);
	}

	/**
	 * Sets the state to "default" without a stateChangeEvent; the page learns the state from the
	 * initMraid payload. customizedpingurl is sent as an empty string when absent.
	 */
	public final void initMraid(String placementType) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("state", "default");
		map.put("placementType", placementType);
		map.put("apurl", adInfo.optString("apurl", null));
		map.put("customizedpingurl", adInfo.optString("customizedpingurl"));
		this.state = "default";
		this.placementType = placementType;
		host.getJsBridge().send(new JsCommand("initMraid", new JSONObject(map)));
	}

	/**
	 * Width, height and offsets fall back to 0 when missing, and a 0 size is raised to the 35dp
	 * minimum by setupExpandedLayout. The close position string is looked up in the list below,
	 * and an unknown or missing value becomes 2, top-right. No WebView is made, so the host itself
	 * moves into the overlay, and a close button is always added.
	 */
	public final void resize(JSONObject properties) {
		int width = properties.optInt("width");
		int height = properties.optInt("height");
		int localx = properties.optInt("offsetX");
		int localy = properties.optInt("offsetY");
		String customClosePositionStr = properties
				.optString("customClosePosition");
		List<String> args = Arrays.asList("top-left", "top-center",
				"top-right", "center", "bottom-left", "bottom-center",
				"bottom-right");
		// if not has specific position of close button, make it right-top
		int position = args.indexOf(customClosePositionStr);
		if (position == -1) {
			position = 2;
		}
		setupExpandedLayout(width, height, null, false);
		updateLayoutMargins(width, height, localx, localy);
		setupCloseButton(true, position);
		setState("resized");
		lockOrientation();
		host.fireAdEvent(new AdEvent(
				AdEventType.ADOpenOverlay, null));
	}

	/**
	 * Turns on the gated setScreenSize, setMaxSize, position and viewableChangeEvent messages.
	 */
	public final void enableEvents(boolean enable) {
		eventsEnabled = true;
	}

	public final String getState() {
		return state;
	}

	// the kind of ad a click in the default state came from
	public final void setAdType(AdType adType) {
		this.adType = adType;
	}

	/**
	 * Keeps only the first element of "list"; if that read throws, adInfo keeps its earlier value.
	 * When the ad has an h5_url, the page is fetched with GET at high priority, and only a 200
	 * response is used.
	 */
	public final void loadAd(JSONObject adInfo_) {
		if (adInfo_ != null) {
			JSONArray adInfoArray = adInfo_.optJSONArray("list");
			if (adInfoArray != null) {
				try {
					adInfo = adInfoArray.getJSONObject(0);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		if (adInfo != null) {
			String h5Url = adInfo.optString("h5_url");
			if (!StringUtil.isEmpty(h5Url)) {
				final MraidController controller = this;
				GDTPlainADNetRequest netRequest = new GDTPlainADNetRequest(
						h5Url,
						GDTADNetRequest.Method.GET,
						null,
						new GDTPlainADNetRequest.CallBack() {
							@Override
							public void onError(Exception e) {
								GDTLogger.e("load h5 err", e);
							}

							@Override
							public void onResponse(GDTPlainADNetRequest request,
									GDTPlainADNetResponse response) {
								if (response.getStatusCode() == 200) {
									try {
										String html = response
												.getContentAsString();
										if (html != null) {
											// Each replace puts its tag right after every
											// "<head>", so the tag added second ends up before the
											// first one.
											html = html
													.replace(
															"<head>",
															"<head><script type='text/javascript' data-main='https://static.example/sdk/v2/android_mraid/js-release/mraid/mraidManager.js' src='https://static.example/sdk/v2/android_mraid/js/lib/require.js'></script>");
											html = html
													.replace(
															"<head>",
															"<head><script type='text/javascript' src='https://static.example/sdk/v2/android_mraid/js/mraid/mraid.js'></script>");

											// WebView calls must run on the main thread, so
											// loading is posted there. h5Url is the base URL, so
											// relative links in the page resolve against it.
											final String html_ = html; // 要post到主线程运行,所以标为final
											new Handler(Looper
													.getMainLooper())
													.post(new Runnable() {
														@Override
														public void run() {
															controller.host
																	.loadDataWithBaseURL(
																			h5Url,
																			html_,
																			"text/html",
																			"UTF-8",
																			null);
														}
													});
										}
									} catch (Exception e) {
										GDTLogger.e(
												"getContentAsString err", e);
									}
								}
							}
						});

				GDTADNetClient.getInstance().excute(netRequest,
						GDTADNetClient.Priority.High, 2);
			}
		}
	}

	/**
	 * Sends the page a boolean for each of five features, as reported by SupportChecker.
	 */
	public final void sendSupports() {
		Map<String, Object> supports = new HashMap<String, Object>();
		supports.put("calendar", supportChecker.supportsCalendar());
		supports.put("inlineVideo", supportChecker.supportsInlineVideo());
		supports.put("sms", supportChecker.supportsSms());
		supports.put("storePicture", supportChecker.supportsStorePicture());
		supports.put("tel", supportChecker.supportsTel());
		host.getJsBridge()
				.send(new JsCommand("setSupports", new JSONObject(supports)));
	}
}
