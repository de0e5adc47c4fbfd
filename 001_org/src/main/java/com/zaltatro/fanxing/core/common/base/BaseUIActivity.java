/*
 * Base activity that wraps each subclass's window content in a shared layout with a top bar.
 * onCreate reads theme attributes to decide whether the bar is shown and whether it overlays the
 * content. It then detaches the decor view's first child, re-parents it into the inflated layout,
 * and hosts that layout in either a SlidingMenu or a PanelContainer added back to the decor view.
 * The top-bar views and the sliding menu stay null until onCreate runs, so the public setters
 * check for null and do nothing before then. Both opening and finishing use the slide-right
 * animation pair.
 */
package com.zaltatro.fanxing.core.common.base;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.modul.liveroom.hepler.AnimationHelper;
import com.zaltatro.fanxing.core.view.slidingmenu.SlidingMenu;

public abstract class BaseUIActivity extends BaseActivity {
	private TextView titleText;
	private SlidingMenu slidingMenu;
	private LinearLayout topRightLayout;
	private LinearLayout topCenterLayout;
	private View homeAsUpLayout;
	private View topBarLayout;

	/**
	 * Read by index in onCreate: 0 shows the top bar (default true), 1 selects overlay mode
	 * (default false), 2 is a background resource applied to the moved content.
	 */
	private static final int[] topBarAttrs = new int[] { R.attr.fx_topBar,
			R.attr.fx_topBarOverlay, android.R.attr.windowBackground };

	/**
	 * With null params the view gets wrap-content size centred in the slot; any previous
	 * right-side view is removed, so only one is shown.
	 */
	public final void addTopRightView(View view, ViewGroup.LayoutParams params) {
		if (view != null && topRightLayout != null) {
			if (params == null) {
				params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				((LinearLayout.LayoutParams) params).gravity = Gravity.CENTER;
			}
			topRightLayout.removeAllViews();
			topRightLayout.addView(view, params);
		}
	}

	/**
	 * Used as the window background. setBackgroundTranslucent toggles its alpha between 0 (see-through) and
	 * 255 (opaque white).
	 */
	final ColorDrawable backgroundDrawable = new ColorDrawable(Color.WHITE);

	boolean translucent = false;

	protected final void setBackgroundTranslucent(boolean translucent) {
		if (translucent)
			backgroundDrawable.setAlpha(0);
		else
			backgroundDrawable.setAlpha(255);
		this.translucent = translucent;
	}

	private PageStatus pageStatus;

	/** Loading / no-network state shown over the screen's content. */
	public final PageStatus getPageStatus() {
		// Created lazily on first call and then reused for the rest of the activity's life.
		if (pageStatus == null) {
			pageStatus = new PageStatus(this);
		}
		return pageStatus;
	}

	/**
	 * Does nothing here; subclasses may override it.
	 */
	protected void onPanelSlide(int index, float lastXOffset, int xoffsetPixels) {

	}

	/**
	 * Has an effect only after onCreate and only when usesSlidingMenu returned true; otherwise the
	 * call is ignored.
	 */
	public void addSlidingIgnoredView(View ignoredView) {
		if (slidingMenu != null && ignoredView != null) {
			slidingMenu.addIgnoredView(ignoredView);
		}
	}

	public final void setSlidingEnabled(boolean enabled) {
		if (slidingMenu != null)
			slidingMenu.setSlidingEnabled(enabled);
	}

	public final void showHomeAsUpLayout(boolean show) {
		if (homeAsUpLayout != null) {
			homeAsUpLayout.setVisibility(show ? View.VISIBLE : View.GONE);
		}
	}

	protected void applySlideTransition() {
		this.overridePendingTransition(R.anim.fx_slide_right_in,
				R.anim.fx_slide_right_out);
	}

	/**
	 * The transition is applied after super.finish so it replaces the default exit animation.
	 */
	@Override
	public void finish() {
		super.finish();
		applySlideTransition();
	}

	public final void hideTopBar() {
		if (topBarLayout != null) {
			AnimationHelper.hideWithAnimation(this, topBarLayout,R.anim.fx_hide_to_top,null);
		}
	}

	public final void showTopBar() {
		if (topBarLayout != null) {
			AnimationHelper.showWithAnimation(this, topBarLayout,R.anim.fx_show_from_top,null);
		}
	}

	/**
	 * Returning false hosts the layout in a PanelContainer instead, which makes setSlidingEnabled
	 * and the ignored-view methods no-ops.
	 */
	protected boolean usesSlidingMenu() {
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before the layout is built, so the translucency chosen by setBackgroundTranslucent is in
		// effect.
		getWindow().setBackgroundDrawable(backgroundDrawable);
		TypedArray array = this.obtainStyledAttributes(topBarAttrs);
		boolean hasTopBar = array.getBoolean(0, true);
		boolean overlay = array.getBoolean(1, false);
		int bdId = array.getResourceId(2, 0);
		array.recycle();
		// The overlay layout lets the top bar sit over the content instead of above it.
		int layoutRes = overlay ? R.layout.fx_base_ui_layout_overlay
				: R.layout.fx_base_ui_layout;
		ViewGroup viewLayout = (ViewGroup) getLayoutInflater().inflate(
				layoutRes, null);
		topBarLayout = viewLayout.findViewById(R.id.top_bar_layout);
		homeAsUpLayout = topBarLayout.findViewById(R.id.top_home_as_up_layout);
		titleText = (TextView) topBarLayout.findViewById(R.id.title_text);
		topRightLayout = (LinearLayout) topBarLayout
				.findViewById(R.id.top_right_layout);
		topCenterLayout = (LinearLayout) topBarLayout
				.findViewById(R.id.top_center_layout);
		homeAsUpLayout.setOnClickListener(new HomeAsUpClickListener(this));
		// Picks up any title set before onCreate, when the setTitle overrides could not reach
		// titleText.
		titleText.setText(getTitle());
		if (!hasTopBar)
			topBarLayout.setVisibility(View.GONE);

		View android_content = getWindow().findViewById(android.R.id.content);
		if (android_content != null) {
			// A default colour is filled in only when the theme left the content view without a
			// background.
			if (android_content.getBackground() == null) {
				android_content.setBackgroundColor(getResources().getColor(
						R.color.fx_background_color));
			}
		}
		// Move the window's original content into the base layout with the top bar
		ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
		// The decor view's first child is the window's original content root, which holds
		// android.R.id.content.
		ViewGroup content = (ViewGroup) decorView.getChildAt(0);
		content.setBackgroundResource(bdId);
		decorView.removeView(content);

		if (overlay) {
			// Inserted at index 0 so the top bar, added earlier in draw order, is drawn over the
			// content.
			viewLayout.addView(content, 0);
		} else {
			viewLayout.addView(content);
		}

		if (usesSlidingMenu()) {
			slidingMenu = new SlidingMenu(this);
			// A transparent placeholder serves as the menu view required by SlidingMenu.
			View dummy = new View(this);
			dummy.setBackgroundColor(Color.TRANSPARENT);
			slidingMenu.setMenu(dummy);
			slidingMenu.setTouchMode(0);
			slidingMenu.setSlidingMode(1);
			slidingMenu.setOnOpenedListener(new SlidingOpenedListener(this));
			slidingMenu.setOnClosedListener(new SlidingClosedListener(this));
			slidingMenu.setOnSlideStateListener(new SlidingStateListener(this));
			slidingMenu.setContent(viewLayout);
			decorView.addView(slidingMenu);
		} else {
			PanelContainer panelContainer = new PanelContainer(this);
			panelContainer.addView(viewLayout, new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			decorView.addView(panelContainer);
		}
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// A transparent pixel format lets the alpha-0 background from setBackgroundTranslucent
		// show what lies behind the window.
		params.format = PixelFormat.TRANSPARENT;
		this.getWindow().setAttributes(params);
		// Applied here too, so opening the activity uses the same slide animation as finish.
		applySlideTransition();
	}

	public void removeIgnoredView(View ignoredView) {
		if (slidingMenu != null && ignoredView != null)
			slidingMenu.removeIgnoredView(ignoredView);
	}

	@Override
	public void setTitle(int titleId) {
		super.setTitle(titleId);
		// Before onCreate only the window title changes; the top-bar text picks it up when
		// onCreate runs.
		if (titleText != null) {
			titleText.setText(titleId);
		}
	}

	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);
		if (titleText != null) {
			titleText.setText(title);
		}
	}

	/**
	 * Unlike addTopRightView, no centre gravity is set, and any previous centre view is replaced.
	 */
	public void setTopCenterView(View view) {
		if (view != null && topCenterLayout != null) {
			ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			topCenterLayout.removeAllViews();
			topCenterLayout.addView(view, params);
		}
	}

	public void setTopRightView(View view) {
		addTopRightView(view,null);
	}
}
