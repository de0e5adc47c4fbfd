/*
 * Animates a view's width by rewriting its layout params width and requesting layout on each
 * frame, from the width measured at construction toward a target. The direction is fixed at
 * construction: growing when the start is at or below the target, shrinking otherwise.
 */
package org.melvetor.danmaku.danmu;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class WidthResizeAnimation extends Animation {
	View view;
	int targetWidth;
	int originaltWidth;
	boolean fillParent;
	boolean expand;
	private boolean mAnimationEnd = false;

	int newWidth=0;

	public WidthResizeAnimation(View view, int width, boolean fillParent) {
		this.view = view;
		this.originaltWidth = view.getMeasuredWidth();
		this.targetWidth = width;
		this.newWidth = originaltWidth;
		if (originaltWidth>targetWidth){
			this.fillParent = false;
			this.expand = false;
		}else{
			this.fillParent = true;
			this.expand = true;
		}
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		if(!mAnimationEnd){
			if (expand && newWidth < targetWidth) {
				newWidth = (int) (newWidth + (targetWidth - newWidth)*interpolatedTime);
			}
			
			if (!expand && newWidth > targetWidth) {
				newWidth = (int) (newWidth - (newWidth - targetWidth)*interpolatedTime);
			}
			view.getLayoutParams().width = newWidth;
			view.requestLayout();
			if(interpolatedTime==1.0){
				mAnimationEnd = true;
			}
		}
	}

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
	}
	
	@Override
	public void reset() {
		// Restores the start width and clears the end flag, so the same instance can run again.
		newWidth = originaltWidth;
		mAnimationEnd = false;
		super.reset();
	}

	/**
	 * Reports that the view's bounds change during the run, since the width is resized through its
	 * layout params.
	 */
	@Override
	public boolean willChangeBounds() {
		return true;
	}

}
