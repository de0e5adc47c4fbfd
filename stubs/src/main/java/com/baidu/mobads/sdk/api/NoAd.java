package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Baidu Mobads ad SDK (not served): every request is answered "no ad", later on the main thread, as the SDK answers. */
final class NoAd {
  static final int CODE = 204;
  static final String MESSAGE = "no ad";
  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  private NoAd() {
  }

  static void post(Runnable r) {
    MAIN.post(r);
  }
}
