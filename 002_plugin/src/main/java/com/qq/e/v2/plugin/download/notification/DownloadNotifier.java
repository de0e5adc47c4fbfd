/*
 * Posts one download's notification; each stage callback builds it anew from the title, the icon
 * once loaded, and that stage's text and bar. onStart shows an indeterminate bar, onProgress a
 * percentage, and onComplete and onFail end the ongoing state and take their tap action from the
 * listener, so setListener must be called before them or the tap does nothing.
 */
package com.qq.e.v2.plugin.download.notification;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;

import java.util.concurrent.Future;

/** The progress notification of one download. */
public final class DownloadNotifier {
  static final String TAG = "GDT_DOWNLOAD_NOTIFI_TAG";
  private final Context context;
  private final String title;
  private final int id;
  private DownloadListener listener;
  private Future<Bitmap> iconFuture;
  /**
   * -1 matches no real percentage, so the first onProgress call always posts, even at 0%.
   */
  private int lastPercent = -1;

  public DownloadNotifier(Context context, String title, int id) {
    this.context = context;
    this.title = title;
    this.id = id;
  }

  public void setListener(DownloadListener listener) {
    this.listener = listener;
  }

  public void setIconFuture(Future<Bitmap> iconFuture) {
    this.iconFuture = iconFuture;
  }

  private NotificationBuilder builder() {
    NotificationBuilder b = NotificationBuilder.create(context).setContentTitle(title);
    try {
      // isDone keeps get from blocking; a failed or cancelled icon load is swallowed and the
      // notification goes out without a large icon.
      if (iconFuture != null && iconFuture.isDone() && iconFuture.get() != null) {
        b.setLargeIcon(iconFuture.get());
      }
    } catch (Exception ignored) {
    }
    return b;
  }

  private void show(NotificationBuilder b) {
    NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    if (nm != null) {
      // The tag and id are the same on every call, so each post replaces the previous
      // notification.
      nm.notify(TAG, id, b.build());
    }
  }

  public void onStart() {
    show(builder().setContentText("开始下载").setOngoing(true).setProgress(100, 0, true));
  }

  /** Updates at most once per percent. */
  public void onProgress(long downloaded, long total) {
    // Integer percent, truncated: 512 of 2048 gives 25, 2047 of 2048 gives 99; a total of 0 or
    // less gives 0.
    int percent = total > 0 ? (int) (downloaded * 100 / total) : 0;
    if (percent == lastPercent) {
      return;
    }
    lastPercent = percent;
    show(builder().setContentText(percent + "%").setOngoing(true).setProgress(100, percent, false));
  }

  public void onComplete() {
    NotificationBuilder b = builder().setContentText("下载完成，点击安装").setOngoing(false);
    if (listener != null) {
      b.setContentIntent(listener.installIntent());
    }
    show(b);
  }

  public void onFail(String message) {
    NotificationBuilder b = builder().setContentText(message).setOngoing(false);
    if (listener != null) {
      b.setContentIntent(listener.retryIntent());
    }
    show(b);
  }
}
