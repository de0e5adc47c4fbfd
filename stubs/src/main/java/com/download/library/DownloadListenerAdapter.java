package com.download.library;

import android.net.Uri;

/** Stand-in for AgentWeb's Downloader (not served): download callbacks, empty unless overridden. */
public class DownloadListenerAdapter {
  public static final int STATUS_DOWNLOADING = 1002;
  public static final int STATUS_SUCCESSFUL = 1006;
  public static final int STATUS_ERROR = 1007;

  public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength,
      Extra extra) {
  }

  public void onDownloadStatusChanged(Extra extra, int status) {
  }

  public void onProgress(String url, long downloaded, long length, long usedTime) {
  }

  /** Returns true when the listener handled the result itself. */
  public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
    return false;
  }
}
