package com.tvbus.engine;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Stand-in for the TVBus stream engine (not served, native): the engine's service; on start it tells the listener the engine is not ready. */
public class TVServiceCustom extends Service {
  @Override
  public void onCreate() {
    super.onCreate();
    TVCore.getInstance().inited();
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
