package com.umeng.comm.core.utils;

import android.app.Activity;
import android.content.Context;
import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;

/** Stand-in for the Umeng Community SDK (discontinued, not served): helpers. */
public final class CommonUtils {
  /** Whether the activity is there and not finishing. */
  public static boolean isActivityAlive(Activity activity) {
    return activity != null && !activity.isFinishing();
  }

  private CommonUtils() {
  }

  /** The signed-in community user (an empty user when none is). */
  public static CommUser getLoginUser(Context context) {
    return CommConfig.getConfig().loginedUser;
  }

  /** Forgets the signed-in community user. */
  public static void logout(Context context) {
    CommConfig.getConfig().loginedUser = new CommUser();
  }
}
