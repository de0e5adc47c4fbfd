package com.qq.e.v2.plugin.download.transfer.request;

import java.io.File;
import java.util.Map;

/** An APK to fetch: its URL, the file it goes to and the request headers. */
public final class ApkDownloadRequest {
  private final String url;
  /**
   * The final file. While downloading, data lives beside it with a ".tmp" suffix.
   */
  private final File target;
  /**
   * May be null. Then no extra request headers are sent.
   */
  private final Map<String, String> options;

  public ApkDownloadRequest(String url, File target, Map<String, String> options) {
    this.url = url;
    this.target = target;
    this.options = options;
  }

  public String getUrl() {
    return url;
  }

  public File getTarget() {
    return target;
  }

  public Map<String, String> getOptions() {
    return options;
  }
}
