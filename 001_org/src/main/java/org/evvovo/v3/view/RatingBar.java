/*
 * Measures itself as five square 14dp cells plus padding. Each star is drawn grey first, then
 * covered by a coloured copy clipped to the mark's share of that star. setStarMark rounds up in
 * integer mode and clamps to 0..5, and both setters trigger a redraw. setIntegerMark affects only
 * later setStarMark calls, so call it first.
 */
package org.evvovo.v3.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Five stars showing a mark from 0 to 5: filled up to the mark, the rest grey. With integer marks
 * a part star counts as a whole one; otherwise the last star is filled in part.
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private boolean integerMark;
    private float starMark;

    public RatingBar(Context context) {
        super(context);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
        invalidate();
    }

    public void setStarMark(float mark) {
        // Example: with integerMark on, 3.2 becomes 4; with it off, 3.2 stays and the fourth star
        // is filled to 20%.
        float m = integerMark ? (float) Math.ceil(mark) : mark;
        // Clamp: -1 becomes 0 and 7 becomes 5, so onDraw never fills more than five stars.
        starMark = Math.max(0, Math.min(STAR_COUNT, m));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 a cell is 28px, so the wanted width is 140px plus the horizontal padding.
        int size = Math.round(14 * getResources().getDisplayMetrics().density);
        int w = resolveSize(size * STAR_COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The cell is the smaller of one fifth of the inner width and the inner height, so stars
        // stay square and fit both ways.
        float cell = Math.min((getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT,
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Nothing is drawn before layout or when padding takes up the whole box.
        if (cell <= 0) {
            return;
        }
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * cell;
            float top = getPaddingTop();
            makeStar(left, top, cell);
            paint.setColor(Color.LTGRAY);
            canvas.drawPath(star, paint);
            // Covered share of star i: with starMark 3.2, stars 0 to 2 get 1, star 3 gets 0.2, and
            // star 4 gets 0 (clamped from -0.8).
            float fill = Math.max(0, Math.min(1, starMark - i));
            if (fill > 0) {
                canvas.save();
                // The clip limits the coloured copy to the left fill × cell pixels; save/restore
                // keeps the clip from carrying over to the next star.
                canvas.clipRect(left, top, left + cell * fill, top + cell);
                paint.setColor(0xFFFE8400);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    /**
     * Rebuilds the single shared path for one cell. It places ten points 36° apart starting
     * straight up, alternating between the outer radius (half the cell) and an inner radius of 40%
     * of that.
     */
    private void makeStar(float left, float top, float size) {
        star.reset();
        float cx = left + size / 2, cy = top + size / 2;
        float outer = size / 2, inner = outer * 0.4f;
        for (int p = 0; p < 10; p++) {
            double a = Math.PI / 5 * p - Math.PI / 2;
            float r = p % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(a)), y = cy + (float) (r * Math.sin(a));
            if (p == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }
}
