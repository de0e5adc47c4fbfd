/*
 * Centres a left compound drawable together with the text by shifting the canvas before TextView
 * draws.
 */
package com.zaltatro.fanxing.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class DrawableCenterTextView extends TextView {
    
    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public DrawableCenterTextView(Context context) {
        super(context);
    }

	@Override
	protected void onDraw(Canvas canvas) {
        Drawable[] drawables = this.getCompoundDrawables();
        if (drawables != null) {
            Drawable drawable = drawables[0];
            if (drawable != null) {
                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                float bodyWidth = textWidth + drawable.getIntrinsicWidth() + drawablePadding;
                // Shifts by half the free width: a 200 px view with text 80, drawable 24 and
                // padding 8 gives body 112 and a shift of 44 px. Only the left drawable is
                // checked, and the whole text is measured as one run.
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
        }
        super.onDraw(canvas);
	}

}
