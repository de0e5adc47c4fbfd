/*
 * Builds the request headers for APK downloads: an Accept header for package archives and, when
 * app status is known, X-App-Id.
 */
package com.qq.e.v2.plugin.download;

import com.qq.e.v2.managers.GDTADManager;

import java.util.HashMap;
import java.util.Map;

/** Options of the APK requests: the headers the downloader sends. */
public final class DownloadStatusStore {
  public Map<String, String> getOptions() {
    Map<String, String> options = new HashMap<String, String>();
    options.put("Accept", "application/vnd.android.package-archive,*/*");
    if (GDTADManager.getInstance().getAppStatus() != null) {
      options.put("X-App-Id", String.valueOf(GDTADManager.getInstance().getAppStatus().getAPPID()));
    }
    return options;
  }
}
