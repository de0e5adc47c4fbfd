/*
 * Draws a circular progress ring: the rest of the circle in the background paint, and the done
 * part, from 12 o'clock, as up to four quarter arcs with one sweep gradient each. The constructor
 * reads max, fill mode, line width, paint colour and inner interval from FxCircleProgressBar
 * attributes into arcPainter. onMeasure records the centre, onSizeChanged fits the arc's oval in
 * the view and rebuilds the gradients around that centre, and onDraw turns progress and max into
 * arcs.
 */
package com.zaltatro.fanxing.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.zaltatro.fanxing.R;

public class CircleProgress extends View {

	// 创建一个中心点，记录控件中心位置 centerX =宽度/2 ; centerY = 高 / 2 ;
	private int centerX = 0;
	private int centerY = 0;

	// 背景
	private Drawable backgroundDrawable;
	// 当前所画的百分比的角度
	private float angle = 0;

	// 主色调的Color
	private int primaryColor;

	// 轨迹的Color
	private int trackColor;

	// 高亮颜色
	private int accentColor;

	// 弧度画笔
	private ProgressPainter arcPainter = new ProgressPainter(this);

	// 背景画笔
	private TrackPainter backgroundPainter = new TrackPainter(this);


	// 总值
	private int max;

	// 当前值
	private int progress = 0;

	// 粗线和头的偏移
	private int offset = 0;

	// 前面paint的颜色

	private int paintColor;

	// 环形渐变颜色，共4个区域
	SweepGradient firstGradient;
	SweepGradient secondGradient;
	SweepGradient thirdGradient;
	SweepGradient fourthGradient;

	public CircleProgress(Context context, AttributeSet attrs) {
		super(context, attrs);

		// 设置颜色
		this.primaryColor = Color.parseColor("#8de600");
		this.accentColor = Color.parseColor("#bde858");
		this.trackColor = Color.parseColor("#eaebae");

		TypedArray array = context.obtainStyledAttributes(attrs,
				R.styleable.FxCircleProgressBar);

		max = array.getInteger(R.styleable.FxCircleProgressBar_fx_max, 100);
		boolean fill = array.getBoolean(R.styleable.FxCircleProgressBar_fx_fill,true);
		
		int defaultLineWidth = array.getInt(R.styleable.FxCircleProgressBar_fx_Paint_Width, 10);
		float mDensity = getResources().getDisplayMetrics().density;
		// The attribute value is scaled by screen density, so 10 at density 2 gives 20 px; it is
		// only applied when fill is false.
		final int lineWidth = (int) (defaultLineWidth * mDensity);
		
		arcPainter.setFill(fill);
		
		if (!fill) {
			arcPainter.setPaintWidth(lineWidth);
		}
		
		paintColor = array.getColor(R.styleable.FxCircleProgressBar_fx_Paint_Color, 0XFFFFCC00);
		
		// The second colour keeps the RGB of paintColor and replaces its alpha with 0x66.
		arcPainter.setPaintColor(paintColor, paintColor & 0xFFFFFF | 0x66000000);
		
		
		int defaultInterval = array.getInt(R.styleable.FxCircleProgressBar_fx_Inside_Interval, 0);
		arcPainter.setInterval((int) (defaultInterval * getResources().getDisplayMetrics().density));
		array.recycle();
	}

	private void drawArc(Canvas canvas, float start, float sweep) {
		canvas.drawArc(arcPainter.oval, start, sweep, arcPainter.fill(), arcPainter.paint);

	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Float division, so progress 60 of max 100 gives 0.6 and currentValue 216 degrees.
		float degree = (float) progress / max;
		float currentValue = 360.0f * degree;

		// The background arc covers the rest of the circle, from the end of the progress back
		// round to -90 degrees; at 216 it starts at 126 and sweeps 144.
		canvas.drawArc(arcPainter.oval, -90 + currentValue, 360 - currentValue,
				arcPainter.fill(), arcPainter.backgroundPaint);

		// Progress is painted as whole quarters plus one partial quarter; at 216 degrees the first
		// two quarters are full and the third sweeps 36 degrees from 90.
		if (currentValue <= 90) {
			arcPainter.paint.setShader(firstGradient);
			drawArc(canvas, -90, currentValue);
		} else if (currentValue <= 180) {
			arcPainter.paint.setShader(firstGradient);
			drawArc(canvas, -90, 90);

			arcPainter.paint.setShader(secondGradient);
			drawArc(canvas, 0, currentValue - 90);
		} else if (currentValue <= 270) {

			arcPainter.paint.setShader(firstGradient);
			drawArc(canvas, -90, 90);

			arcPainter.paint.setShader(secondGradient);
			drawArc(canvas, 0, 90);

			arcPainter.paint.setShader(thirdGradient);
			drawArc(canvas, 90, currentValue - 180);

		} else if (currentValue <= 360) {
			arcPainter.paint.setShader(firstGradient);
			drawArc(canvas, -90, 90);

			arcPainter.paint.setShader(secondGradient);
			drawArc(canvas, 0, 90);

			arcPainter.paint.setShader(thirdGradient);
			drawArc(canvas, 90, 90);

			arcPainter.paint.setShader(fourthGradient);
			drawArc(canvas, 180, currentValue - 270);

		}

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		// 获取背景资源
		backgroundDrawable = this.getBackground();
		// A background drawable's minimum size replaces the spec sizes, and centerX and centerY
		// come from those values before resolveSize is applied.
		if (backgroundDrawable != null) {
			// 获取背景资源的宽度
			width = backgroundDrawable.getMinimumWidth();
			// 获取背景资源的高度
			height = backgroundDrawable.getMinimumHeight();
		}

		centerX = width / 2;
		centerY = height / 2;

		// 调用setMeasuredDimension设置大小
		setMeasuredDimension(
				resolveSize(width, widthMeasureSpec),
				resolveSize(width, heightMeasureSpec));
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// The oval is inset by half the stroke width so the stroke stays inside its bounds; a
		// non-zero interval adds that margin on each side in place of the padding.
		if (arcPainter.getInterval() != 0) {
			// interval不为0时，按间隔留出边距 ( w,h表示View的宽度和高度 )
			arcPainter.oval.set(
					0 + arcPainter.paintWidth / 2 + arcPainter.getInterval(),
					0 + arcPainter.paintWidth / 2 + arcPainter.getInterval(),
					w - arcPainter.paintWidth / 2 - arcPainter.getInterval(), h
							- arcPainter.paintWidth / 2
							- arcPainter.getInterval());
		} else {
			// 轨迹:
			// 让rect去限定绘制圆弧的范围
			int paddingLeft = arcPainter.view.getPaddingLeft();
			int paddingRight = arcPainter.view.getPaddingRight();
			int paddingTop = arcPainter.view.getPaddingTop();
			int paddingBottom = arcPainter.view.getPaddingBottom();
			arcPainter.oval.set(paddingLeft + arcPainter.paintWidth / 2,
					paddingTop + arcPainter.paintWidth / 2,
					w - paddingRight - arcPainter.paintWidth / 2, h
							- paddingBottom - arcPainter.paintWidth / 2);
		}

		// 初始化颜色数组
		firstGradient = new SweepGradient(centerX, centerY, new int[] { trackColor, accentColor },
				new float[] { 0.75f, 1f });

		// SweepGradient positions run clockwise from 3 o'clock, so 0..0.25 spans 3 to 6 o'clock,
		// the second quarter drawn from 0 degrees; firstGradient's 0.75..1 spans the first quarter
		// from 12 o'clock, and 0.25..0.5 and 0.5..0.75 match quarters three and four.
		secondGradient = new SweepGradient(centerX, centerY, new int[] { accentColor, primaryColor },
				new float[] { 0f, 0.25f });

		thirdGradient = new SweepGradient(centerX, centerY, new int[] { primaryColor, accentColor },
				new float[] { 0.25f, 0.5f });

		fourthGradient = new SweepGradient(centerX, centerY, new int[] { accentColor, trackColor },
				new float[] { 0.5f, 0.75f });

	}

}
