/*
 * Draws a centred row of dots, one per page, with the selected dot in the active colour.
 * setSelectedPosition rebuilds the states array and redraws, onMeasure resizes the dot radius to
 * the measured height, and onDraw lays the dots out from that radius and the fixed spacing.
 */
package com.zaltatro.fanxing.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

/**
 * 圆圈指示器
 */
public class CircleIndicator extends View {
	
	private float radius;
	
	private int spacing;
	
	/**
	 * One entry per dot, 1 for the selected dot and 0 otherwise; null until setSelectedPosition is
	 * first called.
	 */
	private int[] states;
	
	private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	
	public CircleIndicator(Context context) {
		this(context, null);
	}

	public CircleIndicator(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CircleIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		this.radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, metrics);
		this.spacing = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, metrics);
		this.activePaint.setColor(0xFF50B100);
		// Same RGB as the active paint, with alpha 0x80 instead of 0xFF.
		this.inactivePaint.setColor(0x8050B100);
	}
	
	public final void setInactiveColor(int color) {
		this.inactivePaint.setColor(color);
		this.invalidate();
	}
	
	public final void setSelectedPosition(final int count, final int position) {
		int[] states = new int[count];
		for(int index = 0; index < count; index++) {
			// A position outside 0..count-1 leaves every dot inactive; count 0 gives an empty
			// array and nothing is drawn.
			states[index] = (index == position ? 1 : 0);
		}
		this.states = states;
		this.invalidate();
	}
	
	public final void  setActiveColor(int color) {
		this.activePaint.setColor(color);
		this.invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int[] states = this.states;
		if(states != null && states.length != 0) {
			int count = states.length;
			// Total row width: 3 dots of radius 6 with spacing 20 give 3*12 + 2*20 = 76, and in a
			// 200 px view startX = 100 - 38 + 6 = 68, so the centres fall at 68, 100 and 132.
			int width = (int)(count * radius * 2 + (count - 1) * spacing);
			int startX = (int)(getWidth() / 2 - width / 2 + radius);
			int startY = getHeight() / 2;
			for(int index = 0; index < count; index++) {
				Paint paint = (states[index] == 1 ? this.activePaint : this.inactivePaint);
				canvas.drawCircle(startX, startY, radius, paint);
				startX += (radius * 2 + spacing);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height;
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		if (heightMode == MeasureSpec.EXACTLY) {
			height = MeasureSpec.getSize(heightMeasureSpec) + getPaddingBottom() + getPaddingTop();
		} else {
			height = (int) (2f * radius + getPaddingTop() + getPaddingBottom());
		}
		// Radius becomes half the height inside the padding: an exact height of 12 px gives radius
		// 6; otherwise the height was built from the radius, so it stays as it was apart from
		// rounding.
		this.radius = (height - this.getPaddingTop() - getPaddingBottom()) / 2;
		setMeasuredDimension(width, height);
	}

}
