package com.umeng.analytics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.umeng.commonsdk.UMConfigure;

/**
 * Stand-in for the Umeng analytics configuration (the SDK can't be had here): the channel is the one given
 * to UMConfigure, else the manifest's UMENG_CHANNEL meta-data, as the SDK reads it.
 */
public final class AnalyticsConfig {
  private AnalyticsConfig() {
  }

  public static String getChannel(Context context) {
    String channel = UMConfigure.channel();
    if (channel != null && !channel.isEmpty()) {
      return channel;
    }
    if (context == null) {
      return null;
    }
    try {
      ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      Object value = ai.metaData == null ? null : ai.metaData.get("UMENG_CHANNEL");
      return value == null ? null : String.valueOf(value);
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }
  }
}
