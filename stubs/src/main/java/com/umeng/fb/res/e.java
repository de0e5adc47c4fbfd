package com.umeng.fb.res;

import android.content.Context;

/** Stand-in for the Umeng Feedback SDK (discontinued, not served): id lookup. */
public final class e {
  private e() {
  }

  /** The id of the conversation screen's fragment container, looked up by name in the app's resources. */
  public static int r(Context context) {
    return context.getResources().getIdentifier("umeng_fb_container", "id", context.getPackageName());
  }
}
