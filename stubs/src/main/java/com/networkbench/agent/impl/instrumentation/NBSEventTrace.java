package com.networkbench.agent.impl.instrumentation;

import android.view.MotionEvent;
import android.view.View;

/** Stand-in for the Tingyun (NetworkBench) APM agent: click and touch traces are accepted and not reported anywhere. */
public final class NBSEventTrace {
  private NBSEventTrace() {
  }

  public static void onClickEvent(View view) {
  }

  public static void onTouchEvent(View view, MotionEvent event) {
  }
}
