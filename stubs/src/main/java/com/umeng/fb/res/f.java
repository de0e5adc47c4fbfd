package com.umeng.fb.res;

import android.content.Context;

/** Stand-in for the Umeng Feedback SDK (discontinued, not served): layout lookup. */
public final class f {
  private f() {
  }

  /** The conversation screen's layout, looked up by name in the app's resources. */
  public static int a(Context context) {
    return context.getResources().getIdentifier("umeng_fb_activity_conversation", "layout", context.getPackageName());
  }
}
