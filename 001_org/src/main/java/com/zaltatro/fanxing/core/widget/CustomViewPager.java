/*
 * ViewPager whose page swiping can be switched off: while swipeEnabled is false, both touch hooks
 * return false without passing the event to ViewPager.
 */
package com.zaltatro.fanxing.core.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {

	private boolean swipeEnabled = true;

	public CustomViewPager(Context context) {
		super(context);
	}

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void disableSwiping(boolean disable) {
		this.swipeEnabled = false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Short-circuits, so ViewPager's own touch handling is skipped entirely while swiping is
		// off.
		return this.swipeEnabled && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return this.swipeEnabled && super.onTouchEvent(ev);
	}

}
