package com.networkbench.agent.impl.instrumentation;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Stand-in for the Tingyun (NetworkBench) APM agent: decodes through BitmapFactory, untimed. */
public final class NBSBitmapFactoryInstrumentation {
  private NBSBitmapFactoryInstrumentation() {
  }

  public static Bitmap decodeResource(Resources res, int id) {
    return BitmapFactory.decodeResource(res, id);
  }
}
