/*
 * Wraps a CustomCountDownTimer that ticks once per second over a fixed total and passes elapsed
 * and remaining milliseconds to a TimerCallBack. The public paused flag gates start and restart:
 * start does nothing while paused, and stop discards the timer but leaves paused set, so after
 * pause and then stop, only restart re-enables start.
 */
package org.evvovo.v5.utils;

import cn.iwgang.countdownview.CustomCountDownTimer;

public class SimpleTimer {
    private long totalTime;
    private TimerCallBack timerCallBack;
    private CustomCountDownTimer countDownTimer;
    public boolean paused = false;

    /**
     * 构造器
     *
     * @param timerCallBack 每秒回调
     * @param totalSeconds  总共计时 单位（秒）
     */
    public SimpleTimer(TimerCallBack timerCallBack, long totalSeconds) {
        this.timerCallBack = timerCallBack;
        // Kept in milliseconds, so 60 seconds becomes 60000.
        this.totalTime = totalSeconds * 1000;
    }

    public void start() {
        if (paused) {
            return;
        }
        // Any running timer is stopped first, so two timers never tick into the same callback.
        if (countDownTimer != null) {
            countDownTimer.stop();
            countDownTimer = null;
        }

        countDownTimer = new CustomCountDownTimer(totalTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (timerCallBack != null) {
                    // With a 60000 total and 45000 left, onTick receives 15000 elapsed and 45000
                    // remaining.
                    timerCallBack.onTick(totalTime - millisUntilFinished, millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (timerCallBack != null) {
                    timerCallBack.onFinish();
                }
            }
        };
        countDownTimer.start();
    }

    public void restart() {
        if (paused) {
            if (countDownTimer != null) {
                countDownTimer.restart();
            }
        }
        paused = false;
    }

    public void pause() {
        paused = true;
        if (countDownTimer != null) {
            countDownTimer.pause();
        }
    }

    public void stop() {
        if (countDownTimer != null) {
            countDownTimer.stop();
        }
        countDownTimer = null;
    }

    public interface TimerCallBack {
        void onTick(long timeLong, long timeSurPlus);

        void onFinish();
    }

}
