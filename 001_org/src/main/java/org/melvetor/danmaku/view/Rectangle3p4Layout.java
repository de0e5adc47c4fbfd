/*
 * A RelativeLayout whose height is always three quarters of the width it is offered. onMeasure
 * keeps the incoming width size and mode, replaces the height spec with an EXACTLY spec, and so
 * drops the parent's height constraint before normal measuring.
 */
package org.melvetor.danmaku.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 高度为宽度 3/4 的容器
 */
public class Rectangle3p4Layout extends RelativeLayout{

    public Rectangle3p4Layout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Rectangle3p4Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Rectangle3p4Layout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize=View.MeasureSpec.getSize(widthMeasureSpec);
        // Multiplies before dividing: width 400 gives 300, width 101 gives 75 after truncation.
        int heightSize=widthSize*3/4;
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(widthSize,MeasureSpec.getMode(widthMeasureSpec)),
                        View.MeasureSpec.makeMeasureSpec(heightSize,MeasureSpec.EXACTLY));
    }
}
