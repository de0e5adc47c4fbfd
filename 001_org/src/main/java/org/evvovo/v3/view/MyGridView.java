package org.evvovo.v3.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that expands to the full height of all its items, for use inside scrolling parents.
 */
public class MyGridView extends GridView {

	public MyGridView(Context context) {
		super(context);
	}

	public MyGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Measures the height with AT_MOST and the largest possible size, so the
	 * grid takes the full height of all its items.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 (the size mask shifted by one) is the largest size that fits the
		// spec, so AT_MOST is effectively unbounded and the whole grid is measured.
		super.onMeasure(widthMeasureSpec,
				android.view.View.MeasureSpec.makeMeasureSpec(
						Integer.MAX_VALUE >> 2,
						android.view.View.MeasureSpec.AT_MOST));
	}

}
