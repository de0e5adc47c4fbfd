/*
 * A vertical bar filled from the top, with its height set by the share of the first count in the
 * sum of both counts.
 */
package org.evvovo.v3.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import org.evvovo.fungolive.R;

/**
 * 竖直进度条，按两个计数的比例绘制填充高度
 */
public class CustomVerticalSupportView extends View {
	Paint mPaint = new Paint();
	Resources mResource;
	int percent;
	int processHeight;
	public CustomVerticalSupportView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mResource = context.getResources();
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		mPaint.setColor(mResource.getColor(R.color.host_color));
		// Integer math: a height of 300 at 40 percent fills 120 pixels from the top.
		processHeight = getHeight()*percent/100;
		canvas.drawRect(0,  0, getWidth(), processHeight, mPaint);
	}
	public void setProcess(int zan, int dongzuoliuchun) {
		// A zero count is replaced with 1000 before the ratio is taken. For example, 30 and 0 give
		// 3000/1030, which truncates to 2; two zeros give 50.
		if(zan == 0){
			zan = 1000;
		}
		if(dongzuoliuchun == 0){
			dongzuoliuchun = 1000;
		}
		int percent = zan*100/(zan + dongzuoliuchun);
		this.percent = percent;
		// postInvalidate lets this be called from any thread.
		postInvalidate();
	}
}
