package org.melvetor.danmaku.view;

import android.content.Context;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text that shows a running time once a second, like a Chronometer: counting down to its base
 * (a moment on the elapsedRealtime clock) or, when not counting down, the time since its base.
 * An optional format puts the time where "%s" stands. At the end of a countdown it stops and
 * tells its listener.
 */
public class CountDownTextView extends TextView {

    public interface CountDownListener {
        void onFinish();
    }

    /**
     * Defaults to creation time, so counting up starts at 00:00.
     */
    private long base = SystemClock.elapsedRealtime();
    private boolean countDown;
    private boolean running;
    private String format;
    private CountDownListener countDownListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            updateText();
            // The text is set before this check, so the last shown is 00:00. running is cleared so
            // the listener fires once; start() is needed to run again.
            if (countDown && getRemainingTime() <= 0) {
                running = false;
                if (countDownListener != null) {
                    countDownListener.onFinish();
                }
                return;
            }
            postDelayed(this, 1000);
        }
    };

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCountDown(boolean countDown) {
        this.countDown = countDown;
    }

    public void setBase(long base) {
        this.base = base;
        updateText();
    }

    public void setFormat(String format) {
        this.format = format;
        updateText();
    }

    public void setCountDownListener(CountDownListener listener) {
        this.countDownListener = listener;
    }

    public void start() {
        running = true;
        // Dropping a pending tick keeps a single chain; two starts would otherwise tick twice a
        // second.
        removeCallbacks(tick);
        tick.run();
    }

    public void stop() {
        running = false;
        removeCallbacks(tick);
    }

    /** seconds left until the base (counting down) or gone since it (counting up), never below 0 */
    public long getRemainingTime() {
        long now = SystemClock.elapsedRealtime();
        long ms = countDown ? base - now : now - base;
        // Division truncates: 1999 ms gives 1, 999 ms gives 0, so a countdown finishes once under
        // a second is left; negative gives 0.
        return Math.max(0, ms / 1000);
    }

    private void updateText() {
        String time = DateUtils.formatElapsedTime(getRemainingTime());
        // Every "%s" is replaced as plain text; this is not String.format.
        setText(format == null ? time : format.replace("%s", time));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching dropped the pending tick but kept running, so the chain resumes here.
        if (running) {
            removeCallbacks(tick);
            tick.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(tick);
    }
}
