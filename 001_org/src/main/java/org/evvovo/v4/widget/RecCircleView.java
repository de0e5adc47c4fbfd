/*
 * An image view that draws two rings over the image after NiceImageView has drawn it. The first is
 * a white stroke set slightly inside the edge; the second is an orange-to-red gradient stroke
 * along the outer edge. Both rings use a 1.5dp stroke. The gradient is built on the first draw
 * from the width at that time and is reused for later draws.
 */
package org.evvovo.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.blankj.utilcode.util.ConvertUtils;

import org.evvovo.common.widget.NiceImageView;

public class RecCircleView extends NiceImageView {

    Paint mRecPaint;
    /**
     * 1.5dp converted to pixels once, at construction; for example, 5px at density 3.
     */
    int lineWidth = ConvertUtils.dp2px(1.5f);

    public RecCircleView(Context context) {
        super(context);
        init(context, null);
    }

    public RecCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RecCircleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    protected void init(Context context, AttributeSet attrs) {
        mRecPaint = new Paint();
        setBorderWidth(1.5f);
        setInnerBorderWidth(1.5f);
        setInnerBorderColor(0xffffffff);
    }

    LinearGradient linearGradient;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemIndecator = ConvertUtils.dp2px(0.5f);
        // Reset clears the shader left from the previous frame, so the first ring is drawn in
        // plain white rather than in the gradient.
        mRecPaint.reset();
        mRecPaint.setAntiAlias(true);
        mRecPaint.setStyle(Paint.Style.STROKE);
        mRecPaint.setStrokeWidth(lineWidth);
        mRecPaint.setColor(0xffffffff);
        // The radius is half the width minus three half-dp units. For example, at density 3, 0.5dp
        // gives 2px, so the radius is width/2 − 6px.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2 - ((itemIndecator * 6) / 2f),
                mRecPaint);

        // Built only once, so if the view is resized later, the gradient keeps its first width.
        if (linearGradient == null) {
            linearGradient = new LinearGradient(0, 0, getWidth(), 0,
                    0xffff8f15,
                    0xfffc3538,
                    Shader.TileMode.MIRROR);
        }

        mRecPaint.setShader(linearGradient);

        mRecPaint.setStrokeWidth(lineWidth);

        // Subtracting half the stroke puts the gradient ring's outer edge on the view's edge.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2 - (lineWidth / 2f), mRecPaint);
    }

}
