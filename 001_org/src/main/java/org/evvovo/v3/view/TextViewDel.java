/*
 * Draws a horizontal line across the whole width at the vertical middle, on top of the normal text
 * drawing, so the text looks struck through; the line's color, thickness and anti-aliasing come
 * from three fields that the setters change.
 */
package org.evvovo.v3.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import org.evvovo.fungolive.R;

/**
 * 带删除线效果的TextView
 */
public class TextViewDel extends TextView {

    /**
     * The default color is read from resources when each instance is created; setDeleteLineColor
     * replaces it.
     */
    private int deleteLineColor = getResources().getColor(R.color.vip_gray);
    private float deleteLineWidth = 3.0f;
    private boolean aliasType = true;

    public TextViewDel(Context context) {
        super(context);
    }

    public TextViewDel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewDel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 配置画笔颜色
    public void setDeleteLineColor(int color) {
        this.deleteLineColor = color;
    }

    // 配置删除线的宽度
    public void setDeleteLineWidth(float width) {
        this.deleteLineWidth = width;
    }

    public void setAnitiAlias(boolean flag) {
        aliasType = flag;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setColor(deleteLineColor);
        paint.setAntiAlias(aliasType); // 抗锯齿
        paint.setStrokeWidth(deleteLineWidth); // 删除线宽度
        // Integer division places the line at getHeight()/2, so a 41-pixel-high view gets it at y
        // 20; values from the setters show only after the view is next drawn.
        canvas.drawLine(0, getHeight() / 2, getWidth(), getHeight() / 2, paint);
    }
}
