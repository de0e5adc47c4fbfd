/*
 * Shows a wrap-content popup built from a tips layout and sends the caller's click listener clicks
 * from the layout and both tip images. Construction also starts three animations: the baton view's
 * height grows from 1 to 48 dp over two seconds, the first tip image pulses in scale without end,
 * and after one second the second tip image fades in. A touch outside the popup dismisses it.
 */
package org.evvovo.v3.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.helper.Utils;

public class TipsPanelWindow extends PopupWindow {

    private View rootView;
    private RelativeLayout popLayout;
    private ImageView ivTips1;
    private ImageView ivTips2;
    private View tvBaton;
    private Activity mContext;

    /**
     * One listener is shared by three views, and it receives the clicked View as its argument.
     */
    public TipsPanelWindow(final Activity mContext, View.OnClickListener onClickListener) {
        super(mContext);
        this.mContext = mContext;
        rootView = LayoutInflater.from(mContext).inflate(R.layout.tooltip_custom, null);
        setContentView(rootView);


        // 设置宽度
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置高度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        //设置可点击
        setFocusable(false);
        // Not focusable, so focus stays with the window below; touchable with outside touch
        // enabled, so ACTION_OUTSIDE events reach the interceptor below.
        setTouchable(true);
        setOutsideTouchable(true);
        // A BitmapDrawable with no bitmap gives the window a background that draws nothing.
        setBackgroundDrawable(new BitmapDrawable());

        // 点击窗口外部时关闭
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // An outside touch is consumed after dismissing; every other event returns false
                // so the content handles it as usual.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });

        // Each id must exist in tooltip_custom with a matching view type, or the casts throw
        // ClassCastException.
        popLayout = (RelativeLayout) rootView.findViewById(R.id.pop_layout);
        ivTips1 = (ImageView) rootView.findViewById(R.id.iv_tips1);
        ivTips2 = (ImageView) rootView.findViewById(R.id.iv_tips2);
        tvBaton = (View) rootView.findViewById(R.id.tv_baton);


        popLayout.setOnClickListener(onClickListener);
        ivTips1.setOnClickListener(onClickListener);
        ivTips2.setOnClickListener(onClickListener);
        // Only ivTips1 pulses; ivTips2 gets the delayed fade-in scheduled at the end of
        // setAnimator.
        setAnimator(ivTips1, tvBaton);
    }


    private void setAnimator(final ImageView target, final View batonView) {

        // The animator produces integers from 1 up to the pixel value of 48 dp, and each one
        // becomes batonView's layout height.
        ValueAnimator va = ValueAnimator.ofInt(1, Utils.dip2px(mContext, 48.0f));
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int h = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = batonView.getLayoutParams();
                layoutParams.height = h;
                // Setting the params back is what asks for a new layout, so each new height is
                // shown.
                batonView.setLayoutParams(layoutParams);
            }
        });
        va.setDuration(2000).start();

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(target, "scaleX",
                1.00f, 1.5f, 1.00f);//1.0→1.5→1.0

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(target, "scaleY",
                1.00f, 1.5f, 1.00f);//1.0→1.5→1.0

        // Both scale animators repeat forever; the pulse is stopped when the window's views detach
        // and started again when they attach.
        animator1.setRepeatCount(ValueAnimator.INFINITE);
        animator2.setRepeatCount(ValueAnimator.INFINITE);

        animator1.setRepeatMode(ValueAnimator.RESTART);
        animator2.setRepeatMode(ValueAnimator.RESTART);

        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator1).with(animator2);
        // The set's duration applies to both children, so each pulse lasts 1000 ms and then
        // restarts.
        animatorSet.setDuration(1000);
        animatorSet.start();
        target.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // The isStarted check keeps an attach from restarting the set that was already
                // started at construction.
                if (!animatorSet.isStarted()) {
                    animatorSet.start();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                animatorSet.cancel();
            }
        });

        // The timer emits once after one second on the main thread, so the visibility change and
        // the alpha animation run on the UI thread; alpha animates from 0 to 1 over one second.
        Observable.timer(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {

                        ivTips2.setVisibility(View.VISIBLE);
                        ObjectAnimator.ofFloat(ivTips2, "alpha",
                                0.0f, 1.00f).setDuration(1000).start();
                    }
                });


    }

}
