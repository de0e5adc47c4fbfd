package org.melvetor.danmaku.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 高度为宽度 9/16 的容器
 */
public class Rectangle9p16Layout extends RelativeLayout{

    public Rectangle9p16Layout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Rectangle9p16Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Rectangle9p16Layout(Context context) {
        super(context);
    }

    /**
     * Keeps the parent's width and mode but forces the height to exactly nine sixteenths of the width (16:9).
     * For example, a width of 320 gives a height of 180, and integer division rounds down.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize=View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSize=widthSize*9/16;
        // The height mode is EXACTLY whatever the parent offered. An UNSPECIFIED width whose size
        // is 0 gives height 0.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(widthSize,MeasureSpec.getMode(widthMeasureSpec)),
                        View.MeasureSpec.makeMeasureSpec(heightSize,MeasureSpec.EXACTLY));
    }
}
