/*
 * Draws a row of equal dots, with one selected dot in a highlight colour. Its size comes from a
 * 2dp radius, a 2dp gap and the dot count. setDotCounts and setCurrentCount only store values and
 * request a redraw or layout.
 */
package org.evvovo.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import org.evvovo.common.utils.DensityUtil;

public class BannerDotView extends View{
    private int mDotCounts      = 0;
    private int mCurrentCount   = 0;
    private int mCircleRadius   = 0;
    private int padding         = 0;
    private int color_Default   = 0xffffffff;
    private int color_Select    = 0xfffe8400;
    private Paint mPaint;
    public BannerDotView(Context context) {
        this(context,null);
    }

    public BannerDotView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BannerDotView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init(){
        mCircleRadius   = DensityUtil.dip2px(getContext(),2);
        padding         = DensityUtil.dip2px(getContext(), 2);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    /**
     * A new count requests a layout, because onMeasure derives the width from the count.
     */
    public void setDotCounts(final int dotCounts) {
        if (mDotCounts != dotCounts ){
            mDotCounts      = dotCounts;
            requestLayout();
        }
        // Resets the selection and redraws; a new count requests a layout so the width follows it.
        mCurrentCount = 0;
        invalidate();
    }

    public int getDotCounts(){
        return mDotCounts;
    }

    /**
     * No range check is made; BannerRecycler passes position modulo the dot count.
     */
    public void setCurrentCount(final int mCurrentCount) {
        this.mCurrentCount = mCurrentCount;
        invalidate();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Ignores the measure specs. For example, at density 3 the radius and padding are 6px
        // each, so 5 dots give 6·5·2 + 6·4 = 84px wide and 12px high.
        int width = mCircleRadius*mDotCounts*2 + padding*(mDotCounts-1);
        int height = mCircleRadius*2;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        if (mDotCounts <= 0 ) return;
        mPaint.setColor(color_Default);
        for (int i = 0;i<mDotCounts;i++){
            // The center x of dot i is r + 2r·i + padding·i; for example, i = 2 with r = padding =
            // 6 gives 6 + 24 + 12 = 42.
            canvas.drawCircle(mCircleRadius+mCircleRadius*2*i + padding*i, mCircleRadius, mCircleRadius, mPaint);
        }
        // The selected dot is drawn last, on top of its default-coloured dot, using the same
        // center formula.
        mPaint.setColor(color_Select);
        canvas.drawCircle(mCircleRadius+mCircleRadius*2*mCurrentCount + padding*mCurrentCount, mCircleRadius, mCircleRadius, mPaint);
    }
}
