/*
 * Draws a horizontal bar whose width is a percentage of this container's width. init adds a single
 * child with a yellow background. setProcess stores the percent and requests a layout pass.
 * onLayout then stretches that child from the left edge across percent of the current width and
 * the full height.
 */
package org.melvetor.danmaku.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import org.evvovo.fungolive.R;

/**
 * 按百分比显示宽度的进度条
 */
public class ProcessViewRound extends FrameLayout {
    View process;
    int percent=0;
    int processWidth;
    int processHeight;

    public ProcessViewRound(Context context) {
        super(context);
        init(context);
    }

    public ProcessViewRound(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public ProcessViewRound(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        init(context);
    }

    private void init(Context context){
        process=new View(context);
        process.setBackgroundResource(R.drawable.bg_progress_yellow);
        addView(process);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Multiplies before dividing so integer math keeps precision: percent 25 with width 400
        // gives 100 px.
        processWidth=percent*getWidth()/100;
        processHeight=getHeight();
        process.layout(0,0,processWidth,processHeight);
    }


    public void setProcess(int percent){
        this.percent=percent;
        // The layout request travels up to this container, so onLayout recomputes the bar width.
        process.requestLayout();
    }
}
