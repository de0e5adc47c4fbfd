package com.didiglobal.booster.instrument;

import android.widget.Toast;

/** Stand-in for the Didi Booster instrument library (its shadow/hook classes are not served): shows the toast as Toast.show would. */
public final class ShadowToast {
  private ShadowToast() {
  }

  public static void show(Toast toast) {
    toast.show();
  }
}
