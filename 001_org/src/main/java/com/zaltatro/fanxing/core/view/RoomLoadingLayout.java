/*
 * Draws a loading bar made of a centered background image and an icon that, on start, slides
 * across the background's span while fading in and out. When the background has no width yet,
 * `startAnimation` defers by handing a `LoadingPreDrawListener` to the view tree observer. Once
 * the background is sized, it builds a single animation set, keeps it for reuse and starts it on
 * the icon. `stop` clears the loading flag, then cancels and hides the icon.
 */
package com.zaltatro.fanxing.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zaltatro.fanxing.R;

/**
 * 直播间页面加载进度动画
 */
public class RoomLoadingLayout extends FrameLayout {

	private ImageView progressBg;
	private AnimationSet loadingAnimation;
	ImageView progressIcon;
	boolean loading = false;

	public RoomLoadingLayout(Context context) {
		this(context, null);
	}

	public RoomLoadingLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RoomLoadingLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		progressBg = new ImageView(context);
		progressIcon = new ImageView(context);
		progressBg.setImageResource(R.drawable.fx_liveroom_loading_progress_bg);
		progressIcon.setImageResource(R.drawable.fx_liveroom_loading_progress_icon);
		
		addView(progressBg, new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, Gravity.CENTER));

		// The icon is only vertically centered, so it sits at the left edge and the translation
		// below is measured from there.
		LayoutParams progressIconParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL
		);
		addView(progressIcon, progressIconParams);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	final void startAnimation() {
		// Width is 0 before the first layout pass, and the move below needs the background's
		// bounds.
		if (progressBg.getWidth() == 0) {
			// 尚未布局，等到绘制前再开始
			ViewTreeObserver vto = getViewTreeObserver();
			vto.addOnPreDrawListener(new LoadingPreDrawListener(this ));
		} else {
			// These are pixel deltas from the icon's laid-out spot. With the background spanning x
			// 100 to 300, the icon moves from 100 to 300 px right over 2000 ms, fading in over the
			// first 500 ms and out from 1200 to 1800 ms.
			TranslateAnimation move = new TranslateAnimation(
					progressBg.getLeft(), progressBg.getRight(), 0, 0);
			move.setDuration(2000);

			AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
			fadeIn.setDuration(500);

			AlphaAnimation fadeOut = new AlphaAnimation(1, 0);
			fadeOut.setDuration(600);
			fadeOut.setStartOffset(1200);

			// Only the first set built is kept, so later calls start that same set with the bounds
			// captured at that time.
			if (loadingAnimation == null) {
				AnimationSet as = new AnimationSet(false);
				as.addAnimation(move);
				as.addAnimation(fadeIn);
				as.addAnimation(fadeOut);
				as.setFillAfter(true);
				as.setAnimationListener(new LoadingAnimationListener(this));
				loadingAnimation = as;
			}
			progressIcon.setVisibility(View.VISIBLE);
			progressIcon.startAnimation(loadingAnimation);
		}
		return;
	}

	public final void start() {
		this.loading = true;
		startAnimation();
	}

	public final void stop() {
		this.loading = false;
		// Before any animation has been built there is nothing to cancel, and the icon is left as
		// it is.
		if (loadingAnimation != null) {
			loadingAnimation.cancel();
			progressIcon.clearAnimation();
			progressIcon.setVisibility(View.INVISIBLE);
		}
	}

}
