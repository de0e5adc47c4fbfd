/*
 * While attached to a window, a self-reposting runnable moves shape through 0, 1, 2, 0… every
 * 400ms and redraws. onDraw paints a circle, a full-box square or an upward triangle for those
 * values. The loop starts on attach and is removed on detach, so reattaching resumes from the last
 * shape.
 */
package org.evvovo.v3.view.loadding;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Loading indicator: a shape that turns from circle to square to triangle while it is shown. */
public class ShapeLoadingView extends View {
    private static final long STEP_MS = 400;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final android.graphics.Path path = new android.graphics.Path();
    private int shape;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // The modulo keeps shape within 0..2, the only values onDraw handles.
            shape = (shape + 1) % 3;
            invalidate();
            // Reposting makes an endless loop that only removeCallbacks ends.
            postDelayed(this, STEP_MS);
        }
    };

    public ShapeLoadingView(Context context) {
        this(context, null);
    }

    public ShapeLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor("#EE9611"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 24dp truncated to pixels is the wanted size both ways; resolveSize lets an exact or
        // smaller parent limit win.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first means a repeated attach never leaves two loops running.
        removeCallbacks(next);
        postDelayed(next, STEP_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        if (shape == 0) {
            // The radius comes from the shorter side, so the circle stays inside a box that is not
            // square.
            canvas.drawCircle(w / 2, h / 2, Math.min(w, h) / 2, paint);
        } else if (shape == 1) {
            canvas.drawRect(0, 0, w, h, paint);
        } else {
            path.reset();
            // Triangle: apex at top centre, base along the bottom edge.
            path.moveTo(w / 2, 0);
            path.lineTo(w, h);
            path.lineTo(0, h);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
