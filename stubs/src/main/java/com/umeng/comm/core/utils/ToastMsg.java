package com.umeng.comm.core.utils;

import android.content.Context;
import android.widget.Toast;

/** Stand-in for the Umeng Community SDK (discontinued, not served): short toasts. */
public final class ToastMsg {
  private ToastMsg() {
  }

  public static void showShortMsg(Context context, String msg) {
    if (context != null) {
      Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
  }

  /** Shows the string of that name (see ResFinder). */
  public static void showShortMsgByResName(Context context, String resName) {
    if (context != null) {
      showShortMsg(context, ResFinder.getString(context, resName));
    }
  }
}
