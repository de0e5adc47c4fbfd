/*
 * A RelativeLayout whose height is always two thirds of the width it is offered. onMeasure keeps
 * the incoming width size and mode, replaces the height spec with an EXACTLY spec, and so drops
 * the parent's height constraint before normal measuring.
 */
package org.melvetor.danmaku.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 高度为宽度 2/3 的容器
 */
public class Rectangle2p3Layout extends RelativeLayout{

    public Rectangle2p3Layout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Rectangle2p3Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Rectangle2p3Layout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize=View.MeasureSpec.getSize(widthMeasureSpec);
        // Multiplies before dividing: width 300 gives 200, width 100 gives 66 after truncation.
        int heightSize=widthSize*2/3;
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(widthSize,MeasureSpec.getMode(widthMeasureSpec)),
                        View.MeasureSpec.makeMeasureSpec(heightSize,MeasureSpec.EXACTLY));
    }
}
