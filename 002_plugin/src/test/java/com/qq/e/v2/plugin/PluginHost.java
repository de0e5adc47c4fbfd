package com.qq.e.v2.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.qq.e.ads.AdActivity;
import com.qq.e.v2.managers.GDTADManager;
import com.qq.e.v2.plugin.mraid.AdWebView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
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
    // The five-second limit turns a result that never comes into a failed test instead of a hung
    // one.
    long end = System.currentTimeMillis() + 5000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("timed out");
      }
      // Each pass runs what has been posted to the main looper so far. The short sleep lets the
      // worker thread move on between passes.
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(5);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    // One more idle runs tasks queued behind the one that made the condition true, so callers
    // assert on a settled main thread.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** What the ad page's script does: a bridge call. */
  public static void pageCalls(AdWebView view, String plugin, String action, String params) {
    // params goes in as raw JSON, so callers pass an object literal such as "{}". plugin and
    // action are quoted but not escaped.
    view.getBridge().invoke("{\"plugin\":\"" + plugin + "\",\"action\":\"" + action + "\",\"params\":" + params + "}");
    // Runs what the call posted to the main thread before the caller asserts.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The URLs the plug-in sent to the stand-in network client (it logs each one it has no server for). */
  public static List<String> sent() {
    String prefix = "No ad server in the stand-in SDK: ";
    List<String> urls = new ArrayList<String>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("gdt_ad_mob")) {
      // Only log lines with this prefix count, and the URL is everything after it.
      if (item.msg.startsWith(prefix)) {
        urls.add(item.msg.substring(prefix.length()));
      }
    }
    return urls;
  }

  /** The image view a plug-in view shows for an asset (PluginFactory.loadImageView names it after the asset). */
  public static ImageView imageOf(View root, String assetName) {
    ArrayList<View> found = new ArrayList<View>();
    root.findViewsWithText(found, assetName, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
    // Throws IndexOutOfBoundsException when no view has that content description, and takes the
    // first view when several do.
    return (ImageView) found.get(0);
  }
}
