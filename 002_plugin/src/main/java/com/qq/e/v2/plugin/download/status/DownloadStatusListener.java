package com.qq.e.v2.plugin.download.status;

/** Told when the download/install status of a package changes. */
public interface DownloadStatusListener {
  /** The package listened to; null listens to all. */
  String getPackageName();

  /**
   * Called outside the store's lock. Status is the full stored bit set.
   */
  void onStatusChanged(String packageName, String key, int status);
}
