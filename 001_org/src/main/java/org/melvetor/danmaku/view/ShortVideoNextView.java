/*
 * Draws a growing arc around an image button that counts down to an automatic "next" action, and
 * lets a tap trigger it early. startProgress resets progress to zero and starts a ValueAnimator
 * through change; each frame stores the fraction in progress and redraws, and onDraw strokes an
 * arc of 360 × progress degrees inside the rectangle built in onLayout. When progress reaches 1
 * the run flag is cleared and the listener's onNext fires. Hiding the view cancels the animator,
 * and showing it again resumes an active run from the saved fraction.
 */
package org.melvetor.danmaku.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import org.evvovo.analytics.feature.AnalyticsCore;

public class ShortVideoNextView extends AppCompatImageView {

    //整圈进度的总时长，毫秒
    private float secondMillins = 5000;
    private Paint mPaint;
    /**
     * Fraction of the circle completed, from 0 to 1; it survives a hide so the countdown can
     * resume where it stopped.
     */
    private float progress;
    private RectF mRectF;
    private ValueAnimator animator;
    /**
     * True only while a countdown is pending; cleared on completion or cancel, so onNext fires
     * once per run.
     */
    private boolean isProgressRun;
    private OnNextListener nextListener;

    public ShortVideoNextView(Context context) {
        super(context);
        init();
    }

    public ShortVideoNextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShortVideoNextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A tap calls the same onNext as completion but leaves any running countdown alone; the
        // analytics event is logged only when a listener is set.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nextListener != null) {
                    nextListener.onNext();
                    AnalyticsCore.getInstance().onEvent(getContext(), "short_video_play_next");
                }
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mPaint == null) {
            //抗锯齿
            mPaint = new Paint();
            mPaint.setAntiAlias(true);
            //设置画笔宽度
            mPaint.setStrokeWidth(dp2px(2));
            //设置画笔颜色
            mPaint.setColor(0xFFFE8400);
            mPaint.setStyle(Paint.Style.STROKE);
        }

        // Nothing is drawn before the first layout builds the rectangle; after completion the full
        // circle stays because progress remains at 1.
        if (mRectF != null) {
            if (isProgressRun || progress >= 1) {
                //画圆弧
                canvas.drawArc(mRectF, 0f, 360 * progress, false, mPaint);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            int width = getWidth();
            int height = getHeight();
            // The 1 dp inset is half the 2 dp stroke, so the stroke's outer edge meets the view
            // bounds instead of being clipped.
            mRectF = new RectF(dp2px(1), dp2px(1), width - dp2px(1), height - dp2px(1));
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // The visibility passed in belongs to changedView, which can be an ancestor, so hiding a
        // parent also pauses the countdown.
        change(visibility);
    }

    private void change(int visibility) {
        // Hiding cancels the animator but keeps progress and the run flag, which is what lets a
        // later VISIBLE call resume.
        if (visibility != View.VISIBLE) {
            if (animator != null) {
                animator.cancel();
            }
        } else {
            if (isProgressRun == false) {
                return;
            }
            if (animator != null) {
                animator.cancel();
            }
            // Animates from the saved fraction over the remaining share of the total time, e.g. at
            // progress 0.4 the duration is 5000 × 0.6 = 3000 ms, so the arc keeps the speed of a
            // fresh run.
            animator = ValueAnimator.ofFloat(progress, 1);
            animator.setDuration((long) (secondMillins * (1 - progress)));
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    progress = (float) animation.getAnimatedValue();
                    postInvalidate();
                    // The flag is cleared before onNext so the callback fires once, and a
                    // cancelProgress made from inside onNext does not report onCancel.
                    if (progress >= 1 && isProgressRun) {
                        isProgressRun = false;
                        if (nextListener != null) {
                            nextListener.onNext();
                        }
                    }
                }
            });
            animator.start();
        }
    }

    public void startProgress() {
        isProgressRun = true;
        // Calling change with VISIBLE starts the animator whatever the view's actual visibility
        // is.
        progress = 0;
        change(View.VISIBLE);
    }

    public void cancelProgress() {
        if (animator != null) {
            // Listeners are removed before cancel so no pending frame can raise onNext; progress
            // is reset only when an animator exists.
            animator.removeAllUpdateListeners();
            animator.cancel();
            progress = 0;
        }
        // onCancel is reported only for a run still pending, not after completion or a second
        // cancel.
        if (isProgressRun == true) {
            isProgressRun = false;
            if (nextListener != null) {
                nextListener.onCancel();
            }
        }
    }

    public void setNextListener(OnNextListener nextListener) {
        this.nextListener = nextListener;
    }

    /**
     * The int cast truncates, e.g. 1 dp at density 1.5 gives 1.5, returned as 1 px.
     */
    protected int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public interface OnNextListener {
        void onNext();

        void onCancel();
    }
}
