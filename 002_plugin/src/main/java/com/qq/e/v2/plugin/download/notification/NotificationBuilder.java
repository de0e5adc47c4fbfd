/*
 * Wraps Notification.Builder in a chained builder, and each create makes a fresh one. On Android 8
 * and later it first makes sure the channel exists, creating it at low importance only when
 * absent, so later calls reuse it. Every notification gets the system download icon as its small
 * icon.
 */
package com.qq.e.v2.plugin.download.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

/** Builds the download notifications (channel "gdt_download" on Android 8+). */
public final class NotificationBuilder {
  static final String CHANNEL = "gdt_download";
  private final Notification.Builder builder;

  private NotificationBuilder(Context context) {
    if (Build.VERSION.SDK_INT >= 26) {
      NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
      // Creating the channel only when it is missing leaves an existing channel as it is.
      if (nm != null && nm.getNotificationChannel(CHANNEL) == null) {
        nm.createNotificationChannel(new NotificationChannel(CHANNEL, "Downloads", NotificationManager.IMPORTANCE_LOW));
      }
      builder = new Notification.Builder(context, CHANNEL);
    } else {
      builder = new Notification.Builder(context);
    }
    // Set in the constructor because Android rejects a notification that has no small icon.
    builder.setSmallIcon(android.R.drawable.stat_sys_download);
  }

  public static NotificationBuilder create(Context context) {
    return new NotificationBuilder(context);
  }

  public NotificationBuilder setContentIntent(PendingIntent intent) {
    builder.setContentIntent(intent);
    return this;
  }

  public NotificationBuilder setLargeIcon(Bitmap icon) {
    builder.setLargeIcon(icon);
    return this;
  }

  public NotificationBuilder setContentText(String text) {
    builder.setContentText(text);
    return this;
  }

  public NotificationBuilder setContentTitle(String title) {
    builder.setContentTitle(title);
    return this;
  }

  public NotificationBuilder setOngoing(boolean ongoing) {
    builder.setOngoing(ongoing);
    return this;
  }

  /**
   * DownloadNotifier passes a max of 100 and a progress of 0 to 100; when indeterminate is true,
   * progress is not shown.
   */
  public NotificationBuilder setProgress(int max, int progress, boolean indeterminate) {
    builder.setProgress(max, progress, indeterminate);
    return this;
  }

  public Notification build() {
    return builder.build();
  }
}
