/*
 * Draws the image clipped to a rectangle inset by both border widths, then strokes the outer
 * border along the view's edge and the inner border just inside it, so neither border covers the
 * image. Widths are kept in dp and converted with the screen density on each draw. Every setter
 * invalidates, so the next draw uses the new value.
 */
package org.evvovo.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view with an outer border and an inner border (both in dp) drawn around the image.
 */
public class NiceImageView extends AppCompatImageView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Path path = new Path();
    private float borderWidth;
    private int borderColor = 0xffffffff;
    private float innerBorderWidth;
    private int innerBorderColor = 0xffffffff;

    public NiceImageView(Context context) {
        this(context, null);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stroke style makes drawRect draw only the outline that forms each border.
        paint.setStyle(Paint.Style.STROKE);
    }

    /** dp */
    public void setBorderWidth(float dp) {
        borderWidth = dp;
        invalidate();
    }

    /** dp */
    public void setInnerBorderWidth(float dp) {
        innerBorderWidth = dp;
        invalidate();
    }

    public void setInnerBorderColor(int color) {
        innerBorderColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float outer = borderWidth * density;
        float inner = innerBorderWidth * density;
        // The canvas is saved before clipping and restored after the image, so the clip cannot
        // hide the borders, which lie outside it.
        int save = canvas.save();
        if (outer + inner > 0) {
            path.reset();
            rect.set(outer + inner, outer + inner, getWidth() - outer - inner, getHeight() - outer - inner);
            path.addRect(rect, Path.Direction.CW);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (outer > 0) {
            paint.setStrokeWidth(outer);
            paint.setColor(borderColor);
            // A stroke is centred on its path, so insetting by half the width keeps it inside the
            // view: with density 2 and 1 dp, outer is 2 px and the rect starts at 1 px, covering 0
            // to 2.
            rect.set(outer / 2, outer / 2, getWidth() - outer / 2, getHeight() - outer / 2);
            canvas.drawRect(rect, paint);
        }
        if (inner > 0) {
            paint.setStrokeWidth(inner);
            paint.setColor(innerBorderColor);
            // Centred half the inner width past the outer border, so it covers outer to
            // outer+inner, which is exactly where the image's clip begins.
            rect.set(outer + inner / 2, outer + inner / 2, getWidth() - outer - inner / 2, getHeight() - outer - inner / 2);
            canvas.drawRect(rect, paint);
        }
    }
}
