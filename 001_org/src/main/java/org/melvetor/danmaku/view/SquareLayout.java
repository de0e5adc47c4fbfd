package org.melvetor.danmaku.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 高度与宽度相等的容器
 */
public class SquareLayout extends RelativeLayout{

    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context) {
        super(context);
    }

    /**
     * Keeps the parent's width and mode but forces the height to exactly the width.
     * A channel cell is thus square whatever the grid column width.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize=View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSize=widthSize;
        // The height follows the width's size even in AT_MOST mode, so a cell offered 200 px
        // becomes exactly 200 × 200.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(widthSize,MeasureSpec.getMode(widthMeasureSpec)),
                        View.MeasureSpec.makeMeasureSpec(heightSize,MeasureSpec.EXACTLY));
    }
}
