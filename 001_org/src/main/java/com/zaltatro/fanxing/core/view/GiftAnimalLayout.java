/*
 * Shows queued gift messages as animated banners in this frame. `enqueue` adds a message and calls
 * `showNext`, which starts a banner only while fewer than two are counted as showing and at least
 * 1800 ms have passed since the previous one; otherwise the message waits in the queue. Each
 * banner view is taken from a weak-reference stack of recycled views or inflated, then bound
 * through a `GiftItemHolder` and given an enter animation. The static helpers build the later
 * rating, rise and exit stages, each attaching a listener that carries the layout and holder.
 */
package com.zaltatro.fanxing.core.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.zaltatro.fanxing.R;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Stack;

public class GiftAnimalLayout extends FrameLayout {

	/**
	 * Incremented for each banner started; `showNext` refuses to start another one when this is
	 * already 2.
	 */
	int showingCount = 0;
	private long lastShowTime;
	private Queue<GiftMessage> pendingGifts = new LinkedList<GiftMessage>();
	AnimationDrawable rating2Drawable;
	AnimationDrawable rating3Drawable;
	private AnimationDrawable animationDrawable;
	/**
	 * Created on the first recycle. Weak references let idle banner views be collected, and a
	 * cleared reference is treated as empty so that a new view is inflated.
	 */
	Stack<WeakReference<View>> recycledViews;

	public GiftAnimalLayout(Context context) {
		this(context, null);
	}

	public GiftAnimalLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GiftAnimalLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	final void showNext() {
		long curentTime = System.currentTimeMillis();
		// For example, with one banner showing and the last one shown 1000 ms ago, nothing starts
		// and the gift stays queued until a later `showNext` call passes both checks.
		if (pendingGifts.isEmpty() || showingCount + 1 > 2 || 
				curentTime - lastShowTime < 1800) {
			return;
		}
		lastShowTime = curentTime;
		showingCount++;
		GiftMessage gm = pendingGifts.poll();
		
		View view = null;
		if (recycledViews != null && !recycledViews.isEmpty()) {
			view = recycledViews.pop().get();
		}
		if (view == null) {
			view = inflate(getContext(), R.layout.fx_gift_animal_layout, null);
		}
		addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		GiftItemHolder ih = new GiftItemHolder(this, view);
		ih.bind(gm);
		
		// The banner grows about its center from 0 to 1.1 in 350 ms, then settles to 1.0 between
		// 350 and 500 ms. Meanwhile it slides up from one parent height below its slot to 0.626 of
		// the parent height, and fill-after keeps it at that offset for the next stage.
		AnimationSet enter = new AnimationSet(false);
		Animation animation = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0,
				Animation.RELATIVE_TO_PARENT, 0,
 Animation.RELATIVE_TO_PARENT, 1,
				Animation.RELATIVE_TO_PARENT, .626f);
		animation.setDuration(350);
		ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1.1f, 0, 1.1f,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation.setDuration(350);
		ScaleAnimation scaleAnimation1 = new ScaleAnimation(1.1f, 1.0f, 1.1f, 1.0f,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation1.setStartOffset(350);
		scaleAnimation1.setDuration(150);
		enter.addAnimation(scaleAnimation);
		enter.addAnimation(scaleAnimation1);
		enter.addAnimation(animation);
		enter.setFillAfter(true);
		enter.setAnimationListener(new GiftEnterListener(this,ih));
		ih.contentView.startAnimation(enter);
	}

	/** Detaches a finished gift view and keeps it for reuse. */
	static void recycleView(GiftAnimalLayout layout, View view) {
		layout.removeView(view);
		if (layout.recycledViews == null) {
			layout.recycledViews = new Stack<WeakReference<View>>();
		}
		layout.recycledViews.push(new WeakReference<View>(view));
	}

	static void playRatingAnimation(GiftAnimalLayout layout, GiftItemHolder ih) {
		AnimationDrawable ratingDrawable;
		// Ratings 3 and 2 each use a lazily loaded frame animation cached on the layout and shared
		// by all banners; any other rating skips the frames but still gets the pulse and shine.
		if (ih.rating == 3) {
			if (layout.rating3Drawable == null) {
				layout.rating3Drawable = (AnimationDrawable) layout.getResources().getDrawable(R.drawable.fx_gift_animal_rating3);
			}
			ratingDrawable = layout.rating3Drawable;
		} else if (ih.rating == 2) {
			if (layout.rating2Drawable == null) {
				layout.rating2Drawable = (AnimationDrawable) layout.getResources().getDrawable(R.drawable.fx_gift_animal_rating2);
			}
			ratingDrawable = layout.rating2Drawable;
		} else {
			ratingDrawable = null;
		}
		if (ratingDrawable != null) {
			// The cached drawable may still be running from an earlier banner, so it is stopped
			// before the runnable is posted to fire 250 ms later.
			ratingDrawable.stop();
			ih.ratingView.postDelayed(new RatingDrawableRunnable(layout, ih, ratingDrawable), 250);
		}
		// After 100 ms both pulse views grow to 1.5 over 150 ms, and the single reverse repeat
		// shrinks them back, ending at 400 ms; both views share this one instance.
		ScaleAnimation pulse = new ScaleAnimation(1, 1.5f, 1, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		pulse.setDuration(150);
		pulse.setStartOffset(100);
		pulse.setRepeatCount(1);
		pulse.setRepeatMode(Animation.REVERSE);
		ih.firstPulseView.startAnimation(pulse);
		ih.secondPulseView.startAnimation(pulse);
		AnimationSet shine = new AnimationSet(false);
		ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation.setDuration(150);
		// The rotation starts at 200 ms and turns a full circle every 6000 ms without end, while
		// the 150 ms scale pops the shine in from nothing.
		RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		rotateAnimation.setRepeatMode(Animation.RESTART);
		rotateAnimation.setDuration(6000);
		rotateAnimation.setStartOffset(200);
		rotateAnimation.setInterpolator(new GiftRotateInterpolator(layout));
		shine.addAnimation(scaleAnimation);
		shine.addAnimation(rotateAnimation);
		ih.rotatingView.setVisibility(View.VISIBLE);
		ih.rotatingView.startAnimation(shine);
	}

	static void playRiseAnimation(GiftAnimalLayout layout, GiftItemHolder ih) {
		// Starts 1000 ms after launch and moves the banner from 0.626 to 0.526 of the parent
		// height in 500 ms, continuing from where the enter animation left it.
		TranslateAnimation rise = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0,
				Animation.RELATIVE_TO_PARENT, 0,
				Animation.RELATIVE_TO_PARENT, .626f,
				Animation.RELATIVE_TO_PARENT, .526f);
		rise.setDuration(500);
		rise.setStartOffset(1000);
		rise.setFillAfter(true);
		rise.setAnimationListener(new GiftRiseListener(layout, ih));
		ih.contentView.startAnimation(rise);
	}

	static void playExitAnimation(GiftAnimalLayout layout, GiftItemHolder ih) {
		AlphaAnimation fadeOut = new AlphaAnimation(1, 0);
		fadeOut.setDuration(500);
		// Start and end are both 0.526, so the banner holds its risen position while the 500 ms
		// fade runs, instead of returning to its laid-out spot.
		TranslateAnimation hold = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0,
				Animation.RELATIVE_TO_PARENT, 0,
				Animation.RELATIVE_TO_PARENT, .526f,
				Animation.RELATIVE_TO_PARENT, .526f);
		AnimationSet exit = new AnimationSet(false);
		exit.addAnimation(hold);
		exit.addAnimation(fadeOut);
		exit.setFillAfter(true);
		exit.setAnimationListener(new GiftExitListener(layout, ih));
		ih.contentView.startAnimation(exit);
	}

	public final void enqueue(GiftMessage gift) {
		pendingGifts.offer(gift);
		showNext();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		animationDrawable = null;
		rating2Drawable = null;
		rating3Drawable = null;
		// Resetting the queue, count and time means that after re-attachment the first `enqueue`
		// is not blocked by banners or timing from before the detach.
		pendingGifts.clear();
		showingCount = 0;
		lastShowTime = 0;
		if (recycledViews != null) {
			recycledViews.clear();
		}
	}
}
