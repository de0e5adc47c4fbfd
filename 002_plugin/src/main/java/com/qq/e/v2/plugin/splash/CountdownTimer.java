/*
 * Schedules a one-shot task on the main-thread Handler after duration ms. It tracks time as
 * elapsedBefore (segments that have ended) plus the current segment since startedAt. pause cancels
 * the pending post and banks the segment, resume posts again for what is left, and fire banks the
 * last segment, marks the timer finished and runs the task. start resets all of this, so calling
 * it again restarts from zero.
 */
package com.qq.e.v2.plugin.splash;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/** Runs a task once after a delay on the main thread; the countdown can pause and resume. */
public final class CountdownTimer {
  private final Runnable task;
  private final int duration;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private long startedAt;
  /**
   * Milliseconds counted in segments that have ended; it grows on pause and on fire.
   */
  private long elapsedBefore;
  private boolean running;
  /**
   * Once set, resume does nothing until start is called again.
   */
  private boolean finished;
  private final Runnable fire = new Runnable() {
    @Override
    public void run() {
      elapsedBefore += SystemClock.uptimeMillis() - startedAt;
      running = false;
      finished = true;
      task.run();
    }
  };

  public CountdownTimer(Runnable task, int durationMs) {
    this.task = task;
    this.duration = durationMs;
  }

  /** (Re)starts the full countdown. */
  public void start() {
    // Drops any pending fire so a restart never runs the task twice.
    handler.removeCallbacks(fire);
    elapsedBefore = 0;
    finished = false;
    running = true;
    startedAt = SystemClock.uptimeMillis();
    handler.postDelayed(fire, duration);
  }

  public void pause() {
    if (!running) {
      return;
    }
    handler.removeCallbacks(fire);
    elapsedBefore += SystemClock.uptimeMillis() - startedAt;
    running = false;
  }

  public void resume() {
    if (running || finished) {
      return;
    }
    running = true;
    startedAt = SystemClock.uptimeMillis();
    // For a duration of 5000 paused at 3200, the new post is 1800 ms; max(0, …) keeps the delay
    // from going negative.
    handler.postDelayed(fire, Math.max(0, duration - elapsedBefore));
  }

  public long getElapsed() {
    // While running, the live segment is added, so the value keeps growing between pauses.
    return running ? elapsedBefore + SystemClock.uptimeMillis() - startedAt : elapsedBefore;
  }

  public boolean isFinished() {
    return finished;
  }
}
