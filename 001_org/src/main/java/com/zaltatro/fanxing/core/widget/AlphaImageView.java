/*
 * Dims the whole image while the view is disabled or pressed: refreshDrawableState picks a layer
 * alpha and redraws, and draw paints the image through a canvas layer with that alpha.
 */
package com.zaltatro.fanxing.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AlphaImageView extends ImageView {

	private int alpha = 0xff;
	
	public AlphaImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	
	@Override
	public void draw(Canvas canvas) {
		canvas.saveLayerAlpha(0, 0, canvas.getWidth(), canvas.getHeight(), alpha, Canvas.ALL_SAVE_FLAG);
		super.draw(canvas);
	}

	
	@Override
	public void refreshDrawableState() {
		if(!isEnabled()) {
			// 0xCC is 204 of 255, about 80% opacity.
			alpha = 0xCC;
		} else {
			alpha = (isPressed() ? 0xCC : 0xff);
		}
		super.refreshDrawableState();
		invalidate();
	}
	
	
	
}
