package com.didiglobal.booster.instrument;

/** Stand-in for the Didi Booster instrument library (its shadow/hook classes are not served): the finalizer watchdog is left running. */
public final class FinalizerWatchdogDaemonKiller {
  private FinalizerWatchdogDaemonKiller() {
  }

  public static void kill() {
  }
}
