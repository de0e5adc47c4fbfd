/*
 * A horizontal bar built entirely in code: an alarm icon, a CountDownTextView, and an orange share
 * button on a rounded, translucent black background. The public methods forward to the
 * CountDownTextView. startCountDown sets the countdown flag, a base in elapsedRealtime terms and a
 * listener before starting. start clears the flag and starts with whatever base is already set.
 * Every constructor runs init, so the null checks pass once construction is done.
 */
package org.evvovo.v3.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.view.CountDownTextView;

public class CountDownView extends LinearLayout {

    private Context context;

    private CountDownTextView countDownView;
    /**
     * Package-private and created in init; setOnShareOnClickListener attaches the caller's click
     * handler.
     */
    TextView shareBtn;


    public CountDownView(Context context) {
        super(context);
        this.init(context);
    }

    public CountDownView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.init(context);
    }

    public CountDownView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.init(context);
    }

    public void start(){
        // The base and listener from any earlier startCountDown stay in place; only the countdown
        // flag changes.
        if(countDownView != null) {
            countDownView.setCountDown(false);
            countDownView.start();
        }
    }

    public void setOnShareOnClickListener(OnClickListener listener){
        if(shareBtn != null)
            shareBtn.setOnClickListener(listener);
    }

    //初始化并启动倒计时
    public void startCountDown(long curTime,CountDownTextView.CountDownListener listener){
        if(countDownView != null) {
            // curTime is a duration added to the boot clock, not a point in time. For example,
            // elapsedRealtime 1,000,000 and curTime 60,000 give a base of 1,060,000.
            long time = SystemClock.elapsedRealtime() + (curTime);
            countDownView.setCountDown(true);
            countDownView.setBase(time);
            countDownView.setCountDownListener(listener);
            countDownView.start();
        }
    }

    public long getRemainingTime(){
        if(countDownView != null) {
            // The view's value is scaled by 1000, so 45 is returned as 45000. The method returns 0
            // when there is no view.
            return countDownView.getRemainingTime() * 1000L;
        }
        return 0;
    }

    public void setFormat(String format){
        if(countDownView != null)
            countDownView.setFormat(format);
    }

    public void stop(){
        if(countDownView != null)
            countDownView.stop();
    }

    private void init(Context context){
        this.context = context;
        GradientDrawable backDrawable = new GradientDrawable();
        // Alpha 0xcc makes the background about 80% opaque black, with corners of 15dp.
        backDrawable.setColor(Color.parseColor("#cc000000"));
        backDrawable.setCornerRadius(dip2px(context, 15));
        backDrawable.setShape(GradientDrawable.RECTANGLE);
        setBackground(backDrawable);
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(HORIZONTAL);

        // 闹铃icon
        ImageView tipsView = new ImageView(context);
        tipsView.setImageResource(R.drawable.icon_countdown);
        // The icon sits 10dp from the left edge.
        LayoutParams viewParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        viewParams.leftMargin = dip2px(context,10);
        addView(tipsView,viewParams);

        //倒计时
        countDownView = new CountDownTextView(context);
        countDownView.setTextSize(13);
        countDownView.setTextColor(Color.parseColor("#FFFFFF"));
        viewParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(countDownView,viewParams);

        //分享按钮
        int btnWidth = dip2px(context,40);
        int btnHeight = dip2px(context,20);
        shareBtn = new TextView(context);
        shareBtn.setWidth(btnWidth);
        shareBtn.setHeight(btnHeight);
        shareBtn.setText("分享");
        shareBtn.setGravity(Gravity.CENTER);
        shareBtn.setTextSize(12);
        shareBtn.setTextColor(Color.parseColor("#FFFFFF"));
        GradientDrawable btnBackDrawable = new GradientDrawable();
        btnBackDrawable.setColor(Color.parseColor("#fffe8400"));
        btnBackDrawable.setCornerRadius(dip2px(context, 2));
        btnBackDrawable.setShape(GradientDrawable.RECTANGLE);
        shareBtn.setBackground(btnBackDrawable);
        viewParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        viewParams.rightMargin = dip2px(context,10);
        viewParams.leftMargin = dip2px(context,5);
        addView(shareBtn,viewParams);
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 5dp at density 1.5 gives 7.5,
     * which becomes 8.
     */
    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
