package com.qq.e.v2.plugin.download.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.qq.e.v2.plugin.download.AdItemInfo;

import java.io.File;

/** What tapping a download notification does: retry a failed download, install a finished one. */
public final class DownloadListener {
  private final Intent serviceIntent;
  private final AdItemInfo task;
  private final Context context;
  private final File apk;

  public DownloadListener(Intent serviceIntent, AdItemInfo task, Context context, File apk) {
    this.serviceIntent = serviceIntent;
    this.task = task;
    this.context = context;
    this.apk = apk;
  }

  /** Restarts the download service with the same task. */
  PendingIntent retryIntent() {
    if (serviceIntent == null) {
      return null;
    }
    // The task id is the request code, so each task keeps its own PendingIntent.
    // FLAG_UPDATE_CURRENT refreshes that task's extras instead of reusing stale ones.
    return PendingIntent.getService(context, task.getId(), serviceIntent,
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }

  /** Opens the system installer on the downloaded APK. */
  PendingIntent installIntent() {
    // Without an APK file, the finished notification has no tap action.
    if (apk == null) {
      return null;
    }
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // FLAG_ACTIVITY_NEW_TASK is needed because the intent is started from a notification, outside
    // any activity task.
    return PendingIntent.getActivity(context, task.getId(), intent,
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }
}
