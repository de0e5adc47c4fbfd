package com.tencent.vasdolly.helper;

import android.content.Context;

/**
 * Stand-in for Tencent VasDolly's channel reader (not served): the channel VasDolly writes into the APK
 * signing block; an APK without one (as here) has no channel, so null.
 */
public final class ChannelReaderUtil {
  private ChannelReaderUtil() {
  }

  public static String getChannel(Context context) {
    return null;
  }
}
