/*
 * A text span that draws its characters on a rounded rectangle of bgColor, in textColor, with 8dp
 * of padding on each side. getSize reserves the measured width plus 16dp, and draw fills that same
 * width. The shared Paint's color is restored afterwards so the rest of the line draws unchanged.
 */
package org.evvovo.common.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.blankj.utilcode.util.ConvertUtils;

public class RoundBackgroundColorSpan extends ReplacementSpan {
    private int bgColor;
    private int textColor;
    public RoundBackgroundColorSpan(int bgColor, int textColor){
        super();
        this.bgColor = bgColor;
        this.textColor = textColor;
    }
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // 重新设置span宽度为字符宽度+两端空隙宽度
        return (int) paint.measureText(text, start, end) + ConvertUtils.dp2px(16);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();
        paint.setColor(bgColor);//画笔设置为高亮背景色
        //竖直居中文本起始的y坐标计算
        //取得字体距离顶部距离(负数)和字体距离底部距离
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Computes the text baseline centered in the line. For top 0, bottom 60, fm.top −40,
        // fm.bottom 10 and descent 8, this gives 30 + 25 − 8 = 47. (bottom − top) / 2 is integer
        // division, so odd line heights round down.
        float centerY = (bottom - top) / 2 + (Math.abs(fm.top) + Math.abs(fm.bottom)) / 2 - fm.descent;
        // The rectangle spans from 1.5dp above the ascent to 1.5dp below the descent with 4dp
        // corners. Its width matches getSize so it fills exactly the reserved space.
        canvas.drawRoundRect(
                new RectF(
                        x,
                        centerY + fm.ascent - ConvertUtils.dp2px(1.5f),
                        x + (int) paint.measureText(text, start, end) + ConvertUtils.dp2px(16),
                        centerY + fm.descent + ConvertUtils.dp2px(1.5f)
                ),
                ConvertUtils.dp2px(4), ConvertUtils.dp2px(4), paint
        );//绘制的矩形
        paint.setColor(textColor);//背景绘制完再把画笔颜色设置为文字颜色
        //起始坐标+左边距，设置text的x坐标从这里开始画文本
        canvas.drawText(text, start, end, x + ConvertUtils.dp2px(8), centerY, paint);
        paint.setColor(color);//将画笔颜色恢复
    }
}
