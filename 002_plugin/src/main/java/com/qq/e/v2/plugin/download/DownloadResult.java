package com.qq.e.v2.plugin.download;

/** How a download task ended. */
public enum DownloadResult {
  /**
   * SUCC is success; FAIL and CANCEL are the two ways a task ends without a file.
   */
  SUCC, FAIL, CANCEL
}
