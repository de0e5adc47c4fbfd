package com.tvbus.engine;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the TVBus stream engine (not served, native): takes the channel URL, reports it started, then stopped with an
 * error (no engine here to make a playable stream), on the main thread. */
public final class TVCore {
  private static final TVCore INSTANCE = new TVCore();
  private final Handler handler = new Handler(Looper.getMainLooper());
  private TVListener listener;

  private TVCore() {
  }

  public static TVCore getInstance() {
    return INSTANCE;
  }

  public void setTVListener(TVListener listener) {
    this.listener = listener;
  }

  void inited() {
    TVListener l = listener;
    if (l != null) {
      l.onInited("{\"tvcore\":1}");
    }
  }

  public void start(String url) {
    handler.post(() -> {
      TVListener l = listener;
      if (l != null) {
        l.onStart("{\"url\":\"" + url + "\"}");
        l.onStop("{\"errno\":-1}");
      }
    });
  }

  public void stop() {
    handler.post(() -> {
      TVListener l = listener;
      if (l != null) {
        l.onStop("{\"errno\":0}");
      }
    });
  }
}
