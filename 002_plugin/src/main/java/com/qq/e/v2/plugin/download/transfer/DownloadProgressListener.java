/*
 * Receives the bytes downloaded so far and the total, both in bytes.
 */
package com.qq.e.v2.plugin.download.transfer;

public interface DownloadProgressListener {
  void onProgress(long downloaded, long total);
}
