/*
 * A frame layout that fades itself in, then after a given number of milliseconds fades itself out
 * over two seconds and hides, telling an optional listener when a show starts and ends. show()
 * cancels any close still waiting, posts the fade-in to the view's message queue and schedules the
 * fade-out after the delay. The two animations are single instances kept in fields and reused on
 * every show, and their listeners are set again on each run. A close still waiting is dropped when
 * the view is detached.
 */
package org.evvovo.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

public class TipView extends FrameLayout{

    /**
     * Gates show(): while false, show only sets the view GONE and never calls the listener. It
     * starts false, so nothing appears until setCanShow(true) is called.
     */
    private boolean canShow;

    private OnShowListener showListener;

    public TipView(Context context) {
        super(context);
    }

    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCanShow(boolean canShow){
        this.canShow = canShow;
    }

    public void setShowListener(OnShowListener showListener) {
        this.showListener = showListener;
    }

    /**
     * A shared fade from fully transparent to opaque, reused by every show; its duration, fill and
     * listener are set again each time openRunnable runs.
     */
    private AlphaAnimation openAnimation = new AlphaAnimation(0.0f, 1.0f);

    private Runnable openRunnable = new Runnable() {

        @Override
        public void run() {
            // The fade-in takes 500 ms, and fillAfter holds the final opacity until clearAnimation
            // runs in onAnimationEnd.
            openAnimation.setDuration(500);
            openAnimation.setFillAfter(true);
            openAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Visibility is raised before the fade is started, since an animation on a
                    // GONE view never starts, so the view can sit GONE until the first show.
                    setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            setVisibility(View.VISIBLE);
            startAnimation(openAnimation);
        }
    };

    /**
     * A shared fade from opaque to fully transparent, reused by every close.
     */
    private AlphaAnimation closeAnimation = new AlphaAnimation(1.0f, 0.0f);

    private Runnable closeRunnable = new Runnable() {

        @Override
        public void run() {
            // Only a visible view fades out, so if the view was hidden in the meantime this run
            // does nothing and onShowEnd is not called.
            if(getVisibility() == View.VISIBLE) {
                // The 2000 ms fade does not depend on shortTime, so show(3000) starts fading at
                // about 3 s and hides the view at about 5 s.
                closeAnimation.setDuration(2000);
                closeAnimation.setFillAfter(true);
                closeAnimation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        clearAnimation();
                        // Clearing drops the filled-after zero alpha, and GONE then keeps the view
                        // from taking layout space or touches.
                        setVisibility(View.GONE);
                        //动画结束通知监听监听
                        if (showListener != null) {
                            showListener.onShowEnd();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                startAnimation(closeAnimation);
            }
        }
    };

    public void show(int shortTime){
        // A pending close is cancelled first so that a repeated show restarts the timer:
        // show(3000) at t=0 and again at t=2000 closes at about t=5000, not t=3000.
        removeCallbacks(closeRunnable);
        if(canShow) {
            post(openRunnable);
            postDelayed(closeRunnable, shortTime);
            //开始执行动画通知监听监听
            if (showListener != null) {
                // onStartShow is called at once from show(), before the posted fade-in has run.
                showListener.onStartShow();
            }
        }else{
            setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a close that is still waiting so it won't run on a detached view; a fade already
        // running is left as it is.
        removeCallbacks(closeRunnable);
    }

    public interface OnShowListener {
        void onStartShow();
        void onShowEnd();
    }
}
