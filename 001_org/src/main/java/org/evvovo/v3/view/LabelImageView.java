/*
 * An ImageView that, when showLabel is set, draws a badge bitmap 8 px in from its bottom-right
 * corner after its normal content. Styleable index 0 gives the badge resource, with a default
 * drawable, and index 1 gives the flag, default false. The one-argument constructor skips
 * attribute parsing, so the label stays off and its resource is 0 until the setters run.
 */
package org.evvovo.v3.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import org.evvovo.fungolive.R;

public class LabelImageView extends ImageView {
    private boolean showLabel; //是否显示角标
    private int labelSrc; //角标资源


    public LabelImageView(Context context) {
        super(context);
    }

    public LabelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LabelImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.labelImageView);
        // recycle in finally returns the TypedArray even if reading fails.
        try {
            labelSrc = array.getResourceId(0, R.drawable.icon_gdt_channel_logo);
            showLabel = array.getBoolean(1, false);
        } catch (Exception e) {
            Log.e("Exception", "Unable to parse attributes due to: " + e.getMessage());
            e.printStackTrace();
        } finally {
            array.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            // Exceptions from the normal draw are swallowed, so the badge is still drawn.
            super.onDraw(canvas);
        }catch (Exception e){

        }

        if (showLabel) {

            // The label is decoded again on every draw; an invalid id yields null and nothing is
            // drawn.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), labelSrc);
            if (bitmap != null) {
                int margin = 8;
                // For example, a 200×200 view with a 40×40 badge draws it at (152, 152).
                canvas.drawBitmap(bitmap, getWidth() - bitmap.getWidth() - margin, getHeight() - bitmap.getHeight() - margin,
                        new Paint());
            }
        }

    }

    /**
     * Neither setter invalidates the view, so changes appear on the next redraw.
     */
    public void setLabelSrc(int labelSrc) {
        this.labelSrc = labelSrc;
    }

    public void setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
    }
}
