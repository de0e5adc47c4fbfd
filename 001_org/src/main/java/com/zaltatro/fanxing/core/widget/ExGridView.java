/*
 * GridView that measures to the height of all its rows instead of a scrolling window, by replacing
 * the height spec with an AT_MOST limit far above any real screen size.
 */
package com.zaltatro.fanxing.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ExGridView extends GridView {
    
    // 足够大的高度，使GridView展开显示全部内容
    private static final int MAX_EXPAND_HEIGHT = 0x1FFFFFFF;
    
    public ExGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public ExGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MAX_EXPAND_HEIGHT, MeasureSpec.AT_MOST));
    }

}
