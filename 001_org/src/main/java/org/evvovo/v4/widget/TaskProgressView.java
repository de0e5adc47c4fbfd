/*
 * Draws a circular image with an orange progress ring on top, sweeping clockwise from the top by
 * currentCount over maxCount; each setter triggers a redraw.
 */
package org.evvovo.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.blankj.utilcode.util.ConvertUtils;

import org.evvovo.common.widget.CircleImageView;

public class TaskProgressView extends CircleImageView {

    private Paint paint;
    private RectF mRectF;
    private int maxCount;
    private int currentCount;

    public TaskProgressView(Context context) {
        super(context);
    }

    public TaskProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TaskProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The paint and arc bounds are created once, on the first draw, from the view's size at
        // that moment.
        if (paint == null) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(ConvertUtils.dp2px(1.5f));
            paint.setColor(0xFFFE8400);

            int centerX = getWidth() / 2;
            int centerY = getHeight() / 2;
            // Inset by 0.8dp, just over half the 1.5dp stroke, so the ring stays inside the view.
            int radius = getWidth() / 2 - ConvertUtils.dp2px(0.8f);
            mRectF = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        }
        // The fraction is capped at 1; e.g. 3 of 4 gives 270 degrees, and 6 of 4 a full circle.
        float sweepAngle = (float) (360 * Math.min(((float) currentCount) / maxCount, 1));
        // A start angle of -90 places the arc's beginning at twelve o'clock.
        canvas.drawArc(mRectF, -90,
                sweepAngle, false, paint);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        invalidate();
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
        invalidate();
    }
}
