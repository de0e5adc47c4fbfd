package com.networkbench.agent.impl.instrumentation;

import android.os.AsyncTask;

/** Stand-in for the Tingyun (NetworkBench) APM agent: runs the task as AsyncTask.execute would, untimed. */
public final class NBSAsyncTaskInstrumentation {
  private NBSAsyncTaskInstrumentation() {
  }

  @SafeVarargs
  public static <P, G, R> AsyncTask<P, G, R> execute(AsyncTask<P, G, R> task, P... params) {
    return task.execute(params);
  }
}
