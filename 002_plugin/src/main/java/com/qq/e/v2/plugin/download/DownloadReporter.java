/*
 * Turns download-flow events into log lines, adding the task's package name when a task was given.
 * Only reportError goes through GDTLogger.report.
 */
package com.qq.e.v2.plugin.download;

import com.qq.e.v2.util.GDTLogger;

import java.util.Map;

/**
 * Reports how a download click ended (0 started, 1 app launched, 2 already downloading, else the
 * bits of what was missing).
 */
public final class DownloadReporter {
  private final AdItemInfo info;

  public DownloadReporter(AdItemInfo info) {
    this.info = info;
  }

  public void reportResult(DownloadResult result, int flags) {
    // SUCC always reports code 0 and ignores flags; FAIL and CANCEL report the flags as given.
    report(result == DownloadResult.SUCC ? 0 : flags, null);
  }

  public void reportDownload(Map<String, Object> properties) {
    GDTLogger.i("download finished " + properties);
  }

  public void reportInstall(boolean started) {
    // The reporter may hold a null task, in which case the package is left out.
    GDTLogger.i("install " + (started ? "started" : "not started") + (info == null ? "" : " pkg=" + info.getPackageName()));
  }

  public void reportLaunch(boolean launched, String reportInfo) {
    GDTLogger.i("app launch " + (launched ? "ok" : "failed") + " " + reportInfo);
  }

  public static void reportError(String where, String message) {
    GDTLogger.report("download error in " + where + ": " + message);
  }

  public void report(int code, Map<String, Object> extra) {
    GDTLogger.i("download flow report code=" + code
        + (info == null ? "" : " pkg=" + info.getPackageName()) + (extra == null ? "" : " " + extra));
  }
}
