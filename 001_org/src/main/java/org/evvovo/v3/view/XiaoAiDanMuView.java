/*
 * A RelativeLayout that holds scrolling notice rows. Each add call inflates a row, styles it as a
 * gift notice (type 1) or a broadcast-start notice (type 2), and slides its content from the
 * container's right edge until it is fully past the left edge, then removes the row. Several rows
 * can be present at once. Each row's close button cancels its animation, hides the row, logs an
 * analytics event and calls PrefsUtils.saveXiaoAiDanmuVisiableTime. isShow passes the two-hour
 * limit to PrefsUtils.isShowXiaoAiDanmu.
 */
package org.evvovo.v3.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.utils.PrefsUtils;
import org.evvovo.fungolive.R;

/**
 * 小艾弹幕
 */

public class XiaoAiDanMuView extends RelativeLayout {

    Context context;
    /**
     * Used only as each row's top margin in pixels.
     */
    private static final int MAX_HEIGHT = 50;
    LayoutInflater layoutInflater;
    /**
     * 2 × 60 × 60 × 1000 = 7,200,000 ms.
     */
    private static final long XIAO_AI_DAN_MU_LIMIT_TIME = 2 * 60 * 60 * 1000;  //2小时

    /**
     * Each addMessage overwrites this before use: 5000 ms when isSystem is true, 8000 ms
     * otherwise.
     */
    private long mDuration = 5000;

    public XiaoAiDanMuView(Context context) {
        super(context);
        init(context);
    }

    public XiaoAiDanMuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XiaoAiDanMuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    private void init(Context context) {
        this.context = context;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Places lostrId inside a fixed sentence and adds the row as type 1; isGift chooses the motion
     * curve.
     */
    public void addGiftMessage(boolean isGift, String from, String TtocompanedName, String lostrId, OnClickListener onClickListener) {


        String content = "房间送出" + lostrId + "轰动全场，去围观 >>";
        addMessage(isGift, from, TtocompanedName, content, 1, onClickListener);
    }

    /**
     * Appends a fixed suffix and adds a type 2 row with empty sender and target names.
     */
    public void addPublishMessage(boolean isSystem, String message, OnClickListener onClickListener) {
        String content = message + "，去看看 >>";
        addMessage(isSystem, "", "", content, 2, onClickListener);
    }

    //type=1是礼物、type=2是开播通知

    private void addMessage(boolean isSystem, String from, String TtocompanedName, String message, int type, OnClickListener onClickListener) {
        // Inflated without a parent, then added at full width with wrap-content height.
        HorizontalScrollView v = (HorizontalScrollView) layoutInflater.inflate(R.layout.view_xiaoai_danmu, null, false);
        final LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(v, params);

        // Returning true consumes touches that reach the scroll view itself, so its own drag
        // scrolling does not run.
        v.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        View rl = v.findViewById(R.id.layout_content);
        // Sets the margin on the same params object that addView received.
        params.topMargin = MAX_HEIGHT;
        if (onClickListener != null) {
            rl.setOnClickListener(onClickListener);
        }
        if (type == 1) {
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor("#000000"), Color.parseColor("#000000")});
            gradientDrawable.setCornerRadius(dip2px(context, 15));
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            rl.setBackground(gradientDrawable);
        } else {
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor("#000000"), Color.parseColor("#000000")});
            gradientDrawable.setCornerRadius(dip2px(context, 15));
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            rl.setBackground(gradientDrawable);
        }
        TextView tv_from = (TextView) v.findViewById(R.id.tv_nickName);
        if (type == 1) {
            tv_from.setTextColor(Color.parseColor("#FE78B1"));
        } else {
            tv_from.setTextColor(Color.parseColor("#FF8037"));
        }
        tv_from.setText(from);
        TextView tv_where = (TextView) v.findViewById(R.id.tv_where);
        // The place and target-name fields are shown only for gift rows.
        if (type != 1) {
            tv_where.setVisibility(GONE);
        }

        TextView tv_tonickname = (TextView) v.findViewById(R.id.tv_tnick);
        if (type != 1) {
            tv_tonickname.setVisibility(GONE);
        }

        tv_tonickname.setText(TtocompanedName);

        TextView tv_msg = (TextView) v.findViewById(R.id.tv_message);
        if (type == 1) {
            tv_msg.setTextColor(Color.parseColor("#ffffff"));
        } else {
            tv_msg.setTextColor(Color.parseColor("#FF8037"));
        }
        // The text is parsed as HTML, so markup in the message is rendered.
        tv_msg.setText(Html.fromHtml(message));

        TextView tv_close = (TextView) v.findViewById(R.id.tv_close);
        GradientDrawable grad = new GradientDrawable();
        grad.setColor(Color.parseColor("#00000000"));//填充色
        grad.setCornerRadius(dip2px(context, 15));
        // A 0.5 dp border: at density 2 this is 0.5 × 2 + 0.5 = 1.5, which truncates to 1 pixel.
        grad.setStroke(dip2px(context, 0.5f), Color.parseColor("#90ffffff"));
        grad.setShape(GradientDrawable.RECTANGLE);
        tv_close.setBackground(grad);

        // Measuring with unspecified specs gives the row's natural width, which becomes the end
        // offset so the content fully leaves. For example, a container 1080 wide and a row 600
        // wide give translationX from 1080 to -600; getWidth() is read now, so it is 0 before the
        // container is laid out.
        v.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        final ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(rl,
                PropertyValuesHolder.ofFloat("translationX", getWidth(), -v.getMeasuredWidth()));
        if (isSystem) {
            animator.setInterpolator(new DecelerateHoAccelerateInterpolator());
            setmDuration(5000);
        } else {
            animator.setInterpolator(new LinearInterpolator());
            setmDuration(8000);
        }
        animator.setDuration(mDuration).start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Animator.cancel also ends with onAnimationEnd, so a closed row is removed here
                // as well.
                removeView(v);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


        tv_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling the animation ends it, which removes the row through the end
                // listener; hiding it takes effect at once.
                if (animator != null) {
                    animator.cancel();
                }
                v.clearAnimation();
                v.setVisibility(GONE);
                Log.e("test", "tv_close OnClickListener");
                AnalyticsCore.getInstance().onEvent(context,"xiaoai_horn_close");
                PrefsUtils.saveXiaoAiDanmuVisiableTime(context);
            }
        });
    }

    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Worked values: t=0 gives 0, t=0.25 gives 0.5 × (1 − 0.03125) ≈ 0.484, t=0.5 gives 0.5, and
     * t=1 gives 1, so the motion is fast at both ends and nearly stops in the middle.
     */
    private final class DecelerateHoAccelerateInterpolator implements TimeInterpolator {
        @Override
        public float getInterpolation(float t) {
            // 先减速后加速：0.5 * ((2t - 1)^5 + 1)
            t *= 2.0f;
            t -= 1.f;
            return 0.5f * (t * t * t * t * t + 1);
        }
    }

    public long getmDuration() {
        return mDuration;
    }

    public void setmDuration(long mDuration) {
        this.mDuration = mDuration;
    }


    public boolean isShow() {
        return PrefsUtils.isShowXiaoAiDanmu(context, XIAO_AI_DAN_MU_LIMIT_TIME);
    }
}
