package com.zaltatro.fanxing.core.widget;

import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * Paints of CircleProgress's arc: the progress paint and the faded background paint, the arc's
 * oval, stroke width, fill mode and inset (interval).
 */
final class ProgressPainter {
	final View view;
	final RectF oval = new RectF();
	final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	int paintWidth;
	private boolean fill = true;
	private int interval;

	ProgressPainter(View view) {
		this.view = view;
		paint.setStyle(Paint.Style.FILL);
		backgroundPaint.setStyle(Paint.Style.FILL);
	}

	/** true: the arc is a filled pie; false: a stroke of paintWidth. */
	boolean fill() {
		return fill;
	}

	void setFill(boolean fill) {
		this.fill = fill;
		Paint.Style style = fill ? Paint.Style.FILL : Paint.Style.STROKE;
		paint.setStyle(style);
		backgroundPaint.setStyle(style);
	}

	void setPaintWidth(int width) {
		paintWidth = width;
		paint.setStrokeWidth(width);
		backgroundPaint.setStrokeWidth(width);
	}

	void setPaintColor(int color, int backgroundColor) {
		paint.setColor(color);
		backgroundPaint.setColor(backgroundColor);
	}

	int getInterval() {
		return interval;
	}

	void setInterval(int interval) {
		this.interval = interval;
	}
}
