package com.didiglobal.booster.instrument;

/** Stand-in for the Didi Booster instrument library (its shadow/hook classes are not served): the AsyncTask executor is left as the platform made it. */
public final class ShadowAsyncTask {
  private ShadowAsyncTask() {
  }

  public static void optimizeAsyncTaskExecutor() {
  }
}
