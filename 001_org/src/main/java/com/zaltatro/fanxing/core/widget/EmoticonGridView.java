/*
 * Spreads four rows of 25 dp cells over the grid's height by recomputing vertical spacing whenever
 * the height changes.
 */
package com.zaltatro.fanxing.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.GridView;

public class EmoticonGridView extends GridView {

	public EmoticonGridView(final Context context) {
		super(context);
	}

	public EmoticonGridView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	private int lastHeight;

	@Override
	protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (h > 0 && h != lastHeight) {
			lastHeight = h;
			final int size = 25;
			final DisplayMetrics metrics = getResources().getDisplayMetrics();
			final int spacing = h -
					(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, metrics) * 4;
			// Free height split four ways: h 300 px at density 2 gives 300 - 4*50 = 100, so
			// spacing 25 px; lastHeight skips the work for an unchanged height.
			setVerticalSpacing(spacing / 4);
		}
	}

}
