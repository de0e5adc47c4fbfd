package com.didiglobal.booster.instrument;

/** Stand-in for the Didi Booster instrument library (its shadow/hook classes are not served): names the thread and hands it back. */
public final class ShadowThread {
  private ShadowThread() {
  }

  public static Thread setThreadName(Thread thread, String name) {
    thread.setName(name);
    return thread;
  }
}
