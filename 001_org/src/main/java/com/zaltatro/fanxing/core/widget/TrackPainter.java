package com.zaltatro.fanxing.core.widget;

import android.graphics.Paint;
import android.view.View;

/** Paint of CircleProgress's track (the ring under the progress). */
final class TrackPainter {
	final View view;
	final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	TrackPainter(View view) {
		this.view = view;
		paint.setStyle(Paint.Style.STROKE);
	}
}
