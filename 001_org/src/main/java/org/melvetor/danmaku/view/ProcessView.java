/*
 * Draws an orange child over the left part of this frame. Its right edge is placed by hand after
 * the normal layout, and setProcess stores the percent and asks for a new layout.
 */
package org.melvetor.danmaku.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * How far the current programme has run: a bar whose width is percent of this view's width.
 */
public class ProcessView extends FrameLayout {
    View process;
    int percent = 0;

    public ProcessView(Context context) {
        super(context);
        init(context);
    }

    public ProcessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProcessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        process = new View(context);
        process.setBackgroundColor(Color.rgb(0xFF, 0xA5, 0x00));
        addView(process);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The bar is percent × width / 100 wide, with integer division: 37 percent of 250 px gives
        // 92 px.
        process.layout(0, 0, percent * getWidth() / 100, getHeight());
    }

    public void setProcess(int percent) {
        this.percent = percent;
        process.requestLayout();
    }
}
