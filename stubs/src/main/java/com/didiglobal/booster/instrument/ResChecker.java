package com.didiglobal.booster.instrument;

import android.content.Context;

/** Stand-in for the Didi Booster instrument library (its shadow/hook classes are not served): the resources check has nothing to repair here. */
public final class ResChecker {
  private ResChecker() {
  }

  public static void checkRes(Context context) {
  }
}
