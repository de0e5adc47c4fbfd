package com.didiglobal.booster.instrument;

/** Stand-in for the Didi Booster instrument library (its shadow/hook classes are not served): no ActivityThread hook is installed. */
public final class ActivityThreadHooker {
  private ActivityThreadHooker() {
  }

  public static void hook(String packageNames) {
  }
}
