/*
 * Builds a vertical, centered pair of white text views, a 40dp square badge above a small label,
 * and makes the whole layout bob up and down. init creates both children and starts an endless,
 * reversing translationY animation with a random start offset and duration. Detaching from the
 * window cancels that animation, and reattaching starts it again. onMeasure widens the view to fit
 * the label text and keeps the height at least 40dp.
 */
package org.evvovo.v4.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.Random;

import org.evvovo.fungolive.R;
import org.evvovo.v4.utils.APPUtils;

public class TaskFloatBallView extends LinearLayout {

    private TextView textPoi;

    private ObjectAnimator floatAnimator;

    public TaskFloatBallView(Context context) {
        this(context, null);
    }

    public TaskFloatBallView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskFloatBallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width floor matches the 40dp badge; the label's measured text width wins when it is
        // larger.
        int w = ConvertUtils.dp2px(40);
        int h = View.MeasureSpec.getSize(heightMeasureSpec);
        TextPaint paint = new TextPaint();
        paint.setTextSize(10);
        int width = (int) Math.max(w, paint.measureText(APPUtils.getYunbiReplace("看视频领云币")));
        // The height is also held to at least 40dp, the badge's size.
        h = Math.max(w, h);
        super.onMeasure(width, h);
    }

    private void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        removeAllViews();

        textPoi = new TextView(context);
        int size = ConvertUtils.dp2px(40);
        LayoutParams layoutParams = new LayoutParams(size, size);
        textPoi.setLayoutParams(layoutParams);
        textPoi.setGravity(Gravity.CENTER);
        textPoi.setTextColor(Color.WHITE);
        textPoi.setBackgroundResource(R.drawable.img_task_pop);
        textPoi.setTextSize(14);
        addView(textPoi);

        TextView textName = new TextView(context);
        textName.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textName.setTextColor(Color.WHITE);
        textName.setTextSize(10);
        textName.setText(APPUtils.getYunbiReplace("看视频领云币"));
        addView(textName);
        Random random = new Random(System.currentTimeMillis());
        // nextInt(5) yields 0 to 4, so the period below steps by 200ms; for example, 3 gives
        // 2600ms.
        int duration = random.nextInt(5);
        int disance = ConvertUtils.dp2px(5);
        random = new Random(System.currentTimeMillis());
        // The start offset lies in [0, 5dp) and the ball travels exactly 5dp from there and back;
        // e.g. an f of 4px moves between 4px and 4px plus 5dp.
        int f = random.nextInt(disance);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(this, "translationY", f, f + disance);
        // Infinite repeats in REVERSE mode give a continuous up-and-down motion instead of a jump
        // back to the start.
        translationY.setRepeatCount(ValueAnimator.INFINITE);
        translationY.setRepeatMode(ValueAnimator.REVERSE);
        translationY.setDuration(duration * 200 + 2000);//2000-2800ms
        translationY.start();
        floatAnimator = translationY;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // After cancel, isStarted is false, so a view reattached after detaching resumes its
        // motion, while one already running since init is not restarted.
        if (floatAnimator != null && !floatAnimator.isStarted()) {
            floatAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (floatAnimator != null) {
            // Cancelling on detach stops the endless animator from driving a view that is no
            // longer in a window.
            floatAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
