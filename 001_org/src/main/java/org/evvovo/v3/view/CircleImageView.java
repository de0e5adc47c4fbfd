/*
 * An ImageView that draws its drawable cropped to a circle, with an optional 2px ring. onMeasure
 * forces a square from the smaller side and stores the radius. onDraw turns the drawable into a
 * bitmap and scales it with a shader matrix so its shorter side matches the diameter, then paints
 * the circle. A strokeColor of 0 means no ring.
 */
package org.evvovo.v3.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CircleImageView extends AppCompatImageView {

	/**
	 * 0 means no ring, so a fully transparent colour cannot be chosen as the ring colour.
	 */
	private int strokeColor = 0;
	private Paint mPaint;
	/**
	 * Set only in onMeasure; onDraw uses it, so the view must be measured before it draws.
	 */
	private int mRadius;
	private Matrix matrix;
	private float mScale;

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// For example, a measured size of 200x120 becomes 120x120 with radius 60.
		int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
		mRadius = size / 2;
		setMeasuredDimension(size, size);
	}

	public CircleImageView(Context context){
		super(context);
		this.init();
	}
	
	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		    this.init();
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		  this.init();
	}

	private void init(){
		mPaint = new Paint();
		matrix = new Matrix();
	}

	public void setStrokeColor(int strokeColor){
		this.strokeColor = strokeColor;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable mDrawable = getDrawable();
		Bitmap mBitmap = drawableToBitmap(mDrawable);
		// Without a bitmap, the normal ImageView drawing is used.
		if (null == mBitmap) {
			super.onDraw(canvas);
			return;
		}
		if(mPaint == null) {
			mPaint = new Paint();
		}

		mPaint.reset();
		mPaint.setAntiAlias(true);
		BitmapShader bitmapShader = new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		// For example, with radius 60 and a 300x200 bitmap, the scale is 120/200 = 0.6, giving
		// 180x120. The shader is anchored at the top-left, so the circle shows the top-left
		// 120x120 region.
		mScale = (mRadius * 2.0f) / Math.min(mBitmap.getHeight(), mBitmap.getWidth());
		if(matrix == null) {
			matrix = new Matrix();
		}
		matrix.setScale(mScale, mScale);
		bitmapShader.setLocalMatrix(matrix);
		mPaint.setShader(bitmapShader);
		canvas.drawCircle(mRadius, mRadius, mRadius, mPaint);

		// The ring is drawn over the image with the same centre and radius.
		if(strokeColor != 0) {
			mPaint.reset();
			mPaint.setAntiAlias(true);
			mPaint.setColor(strokeColor);
			mPaint.setStrokeWidth(2);
			mPaint.setStyle(Paint.Style.STROKE);
			canvas.drawCircle(mRadius, mRadius, mRadius, mPaint);
		}
	}

	/**
	 * A BitmapDrawable returns its own bitmap. Any other drawable is rasterised into a new
	 * ARGB_8888 bitmap at its intrinsic size on each call. A width or height of 0 or less gives
	 * null.
	 */
	private Bitmap drawableToBitmap(Drawable drawable) {
		if (drawable == null) {
			return null;
		} else if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		int intrinsicWidth = drawable.getIntrinsicWidth();
		int intrinsicHeight = drawable.getIntrinsicHeight();
		if (!(intrinsicWidth > 0 && intrinsicHeight > 0)) {
			return null;
		}

		Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
		drawable.draw(canvas);
		return bitmap;
	}
	
}
