package com.qq.e.v2.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.qq.e.ads.AdActivity;
import com.qq.e.v2.managers.GDTADManager;
import com.qq.e.v2.plugin.mraid.AdWebView;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** The host SDK's part in the tests: start the SDK, hand the plug-in's screens to AdActivity. */
public final class PluginHost {
  public static final String APP_ID = "1101152570";

  private PluginHost() {
  }

  public static void start() {
    GDTADManager.getInstance().initWith(RuntimeEnvironment.getApplication(), APP_ID);
    AdActivity.setDelegateFactory(ActivityDelegateFactoryImpl.getInstance());
  }

  /** Runs main-thread work until the condition holds (ad answers come from a worker thread). */
  public static void waitFor(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 5000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("timed out");
      }
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(5);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** What the ad page's script does: a bridge call. */
  public static void pageCalls(AdWebView view, String plugin, String action, String params) {
    view.getBridge().invoke("{\"plugin\":\"" + plugin + "\",\"action\":\"" + action + "\",\"params\":" + params + "}");
    shadowOf(Looper.getMainLooper()).idle();
  }
}
