package com.zaltatro.fanxing.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A layout that reports its size changes (the soft keyboard opening or closing resizes it). */
public class ResizeLayout extends LinearLayout {

	public interface OnResizeListener {
		void onResize(int w, int h, int oldw, int oldh);
	}

	private OnResizeListener listener;

	public ResizeLayout(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public ResizeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setResizeListener(OnResizeListener listener) {
		this.listener = listener;
	}

	public void setOnResizeListener(OnResizeListener listener) {
		setResizeListener(listener);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (listener != null && oldh != 0) {
			listener.onResize(w, h, oldw, oldh);
		}
	}
}
