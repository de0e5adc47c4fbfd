/*
 * Clips an image view to a rounded-rectangle path and can paint a bitmap stretched across its
 * bottom 50dp. init loads that bitmap and sets a 4dp default radius. The setters record either one
 * radius, four per-corner radii or circle mode. onSizeChanged turns those values into the clip
 * path and the bottom strip, and onDraw clips to that path before anything is drawn. Radii and
 * circle mode therefore have to be set before the view is sized, or they will not shape the path.
 */
package org.evvovo.v4.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import org.evvovo.fungolive.R;

/**
 * 四边圆角和两边圆角imageview
 */
public class RoundHeadView extends AppCompatImageView {
    /**
     * 图片的四个圆角弧度
     */
    private float mCornerRadius;
    /**
     * Clip outline built in onSizeChanged and applied at the start of every onDraw.
     */
    private Path mRondPath;
    /**
     * 底部阴影绘制区域
     */
    private RectF rectF;
    /**
     * 四角弧度设置
     */
    private float mLBRadius, mLTRadius, mRTRadius, mRBRadius;

    /**
     * Bitmap painted over the bottom strip only while hasDrawGlide is true; mRect holds its full
     * bounds as the source area.
     */
    private Bitmap glideBmp;
    private Paint glidePaint;
    private boolean hasDrawGlide = false;
    private Rect mRect;
    /**
     * 是否变为圆形
     */
    private boolean isCircle = false;

    public RoundHeadView(Context context) {
        super(context);
        init();
    }

    public RoundHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundHeadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    protected void init() {
        // Default uniform radius; while it is nonzero, onSizeChanged ignores the per-corner radii.
        mCornerRadius = dp2px(4);
        glideBmp = BitmapFactory.decodeResource(getResources(), R.drawable.short_video_bottom_shadow);
        glidePaint = new Paint();
        glidePaint.setAntiAlias(true);
        mRondPath = new Path();
        mRect = new Rect(0, 0, glideBmp.getWidth(), glideBmp.getHeight());
        rectF = new RectF();
    }

    public void setCornerRadius(float cornerRadius) {
        mCornerRadius = cornerRadius;
    }

    /**
     * 设置四个角的弧度
     */
    public void setCornerRadius(float leftTop, float rightTop, float rightBottom, float leftBottom) {
        // Zeroing the uniform radius is what sends onSizeChanged into the per-corner branch.
        mCornerRadius = 0;
        mLBRadius = leftBottom;
        mLTRadius = leftTop;
        mRTRadius = rightTop;
        mRBRadius = rightBottom;
    }

    public void isCircle(boolean isCircle) {
        this.isCircle = isCircle;
    }

    public void setHasDrawGlide(boolean hasDrawGlide){
        this.hasDrawGlide = hasDrawGlide;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (isCircle) {
            // Half the larger side, e.g. 50px for a 100x60 view, so the shorter sides come out
            // fully rounded.
            mCornerRadius = Math.max(getWidth(), getHeight()) / 2;
        }
        if (mCornerRadius != 0) {
            mRondPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), new float[]{mCornerRadius, mCornerRadius
                    , mCornerRadius, mCornerRadius, mCornerRadius, mCornerRadius, mCornerRadius, mCornerRadius}, Path.Direction.CW);
        } else {
            // The radii go in (x, y) pairs clockwise from the top-left: top-left, top-right,
            // bottom-right, bottom-left.
            mRondPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), new float[]{mLTRadius, mLTRadius
                    , mRTRadius, mRTRadius, mRBRadius, mRBRadius, mLBRadius, mLBRadius}, Path.Direction.CW);
        }
        // Bottom 50dp of the view, into which the bitmap's whole source rect is scaled.
        rectF = new RectF(0, getHeight() - dp2px(50), getWidth(), getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clipping before super.onDraw makes both the image and the bottom bitmap follow the
        // rounded outline.
        canvas.clipPath(mRondPath);
        super.onDraw(canvas);
        if (hasDrawGlide) {
            canvas.drawBitmap(glideBmp, mRect, rectF, null);
        }
    }
}
