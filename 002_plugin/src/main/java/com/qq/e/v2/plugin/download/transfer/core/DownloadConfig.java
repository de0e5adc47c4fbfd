package com.qq.e.v2.plugin.download.transfer.core;

/** Timeouts and buffer size of the downloader. */
public final class DownloadConfig {
  /**
   * Both timeouts are in milliseconds. bufferSize is the number of bytes read per call.
   */
  int connectTimeout = 15000;
  int readTimeout = 30000;
  int bufferSize = 8192;
}
