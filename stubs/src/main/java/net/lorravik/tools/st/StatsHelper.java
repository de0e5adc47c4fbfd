package net.lorravik.tools.st;

import android.content.Context;
import net.lorravik.tools.video.listener.VideoApkDownloadListener;
import net.lorravik.tools.video.model.AdData;

/** Stand-in for the lorravik video-ad SDK (not served): ad statistics and click-through (no ad here: events are accepted, nothing is downloaded or opened). */
public final class StatsHelper {
  private StatsHelper() {
  }

  public static void reportEvent(Context context, AdData ad, int event) {
  }

  public static void downloadApk(Context context, AdData ad, String url, int event, VideoApkDownloadListener listener) {
  }

  public static void openLink(Context context, String packageName, String link) {
  }
}
