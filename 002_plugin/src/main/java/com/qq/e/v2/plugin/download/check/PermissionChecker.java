package com.qq.e.v2.plugin.download.check;

import com.qq.e.v2.managers.GDTADManager;
import com.qq.e.v2.managers.status.NetworkType;
import com.qq.e.v2.plugin.download.AdItemInfo;

/**
 * Whether a task recovered from the database may go on: tasks older than 7 days are dropped, the
 * others resume on Wi-Fi only.
 */
public final class PermissionChecker {
  /**
   * 7 days is 604,800,000 ms.
   */
  static final long MAX_AGE_MS = 7L * 24 * 3600 * 1000;

  /**
   * A create time of 0 or less counts as unknown, so such a task is never dropped for age.
   */
  public boolean shouldRemove(AdItemInfo task) {
    return task.getCreateTime() > 0 && System.currentTimeMillis() - task.getCreateTime() > MAX_AGE_MS;
  }

  /**
   * Unknown device status counts as not allowed.
   */
  public boolean isAllowed() {
    return GDTADManager.getInstance().getDeviceStatus() != null
        && GDTADManager.getInstance().getDeviceStatus().getNetworkType() == NetworkType.WIFI;
  }
}
