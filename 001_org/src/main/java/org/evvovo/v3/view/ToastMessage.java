/*
 * Builds a Toast around a custom layout that shows the given text, and keeps it on screen by
 * showing it again every three seconds until it is cancelled. Instances come from makeText; show
 * starts the repeat and an optional timed hide; cancle sets a flag that stops the repeat and
 * cancels the toast. Reflection reaches the toast's inner mTN object and replaces the flags of its
 * window parameters. If a click listener is given, the first tap cancels the toast and then passes
 * the click on.
 */
package org.evvovo.v3.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.didiglobal.booster.instrument.ShadowToast;

import java.lang.reflect.Field;

import org.evvovo.fungolive.R;

public class ToastMessage {

    private CardView cardView;
    private Toast mToast;
    private TextView tv_content;
    /**
     * The first click clears this flag, so later clicks are ignored unless setEnableClick turns it
     * back on.
     */
    private boolean isEnableClick = true;
    /**
     * Set by cancle and never cleared, so once cancelled the repeat for this instance stays
     * stopped.
     */
    private boolean isCancle = false;
    /**
     * The Handler is bound to the looper of the thread that builds the instance, so that thread
     * needs a Looper.
     */
    private Handler handler = new Handler();

    private ToastMessage(Context context, CharSequence text, int duration, final View.OnClickListener onClickListener) {
        View toastLayout = LayoutInflater.from(context).inflate(R.layout.toast_message, null);
        cardView = (CardView) toastLayout.findViewById(R.id.layout_content);
        tv_content = (TextView) toastLayout.findViewById(R.id.tv_content);
        tv_content.setText(text);


        mToast = new Toast(context);
        mToast.setDuration(duration);
        mToast.setView(toastLayout);

        // The private field mTN of Toast and its mParams are read; if either is missing,
        // NoSuchFieldException is caught and printed and the default flags stay.
        try {
            Object mTN = getField(mToast, "mTN");
            if (mTN != null) {
                Object mParams = getField(mTN, "mParams");
                if (mParams != null && mParams instanceof WindowManager.LayoutParams) {
                    WindowManager.LayoutParams params = (WindowManager.LayoutParams) mParams;
                    // 通过反射修改Toast窗口的flags
                    params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (cardView != null) {
            cardView.setCardBackgroundColor(Color.parseColor("#F3F3F3"));
        }

        if (onClickListener != null) {
            toastLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toast is cancelled before the caller's listener runs, and the flag
                    // blocks a second tap during that time.
                    if (isEnableClick) {
                        isEnableClick = false;
                        cancle();
                        onClickListener.onClick(v);
                    }

                }
            });
            toastLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning false leaves the touch unconsumed, so the click listener still
                    // receives it.
                    return false;
                }
            });

        }
    }

    public boolean isEnableClick() {
        return isEnableClick;
    }

    public void setEnableClick(boolean enableClick) {
        isEnableClick = enableClick;
    }

    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 10 dp at density 1.5 gives 15.5, which truncates to 15.
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * Make a toast that contains the custom toast layout.
     *
     * @param context  The context to use.
     * @param text     The text to show.
     * @param duration How long to display the message.
     * @return ToastMessage
     */
    public static ToastMessage makeText(Context context, CharSequence text, int duration, final View.OnClickListener onClickListener) {

        ToastMessage toastMessage = new ToastMessage(context, text, duration, onClickListener);

        return toastMessage;
    }

    /**
     * While not cancelled, it shows the toast again and posts itself through tv_content to run
     * 3000 ms later, so the toast repeats every three seconds.
     */
    private final Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            if (mToast != null && !isCancle) {
                ShadowToast.show(mToast);
                tv_content.postDelayed(showRunnable, 3000);
            }
        }
    };

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            cancle();
        }
    };

    /**
     * postDelayed takes milliseconds, so delaySecond is a count of milliseconds: show(10000) hides
     * after ten seconds, and 0 means no automatic hide. The first repeat is queued on handler
     * after 3000 ms.
     */
    public void show(int delaySecond) {
        if (mToast != null) {
            ShadowToast.show(mToast);
            handler.postDelayed(showRunnable, 3000);
            if (delaySecond != 0) {
                handler.postDelayed(hideRunnable, delaySecond);
            }
        }
    }


    /**
     * Calling it more than once is harmless; removeCallbacks clears any repeat waiting in
     * tv_content's queue.
     */
    public void cancle() {
        if (mToast != null) {
            isCancle = true;
            mToast.cancel();
            if (tv_content != null) {
                tv_content.removeCallbacks(showRunnable);
            }
        }
    }


    /**
     * getDeclaredField looks only at the object's own runtime class, so a field declared in a
     * superclass is not found and NoSuchFieldException is thrown to the caller.
     */
    private static Object getField(Object object, String fieldName) throws NoSuchFieldException, IllegalAccessException {
        Field field = object.getClass().getDeclaredField(fieldName);
        if (field != null) {
            field.setAccessible(true);
            return field.get(object);
        }
        return null;
    }

    /**
     * This passes the values to the inner Toast, so it must be called before show to take effect.
     */
    public void setGravity(int gravity, int xOffset, int yOffset) {
        if (mToast != null) {
            mToast.setGravity(gravity, xOffset, yOffset);
        }
    }
}
