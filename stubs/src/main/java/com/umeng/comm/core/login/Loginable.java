package com.umeng.comm.core.login;

import android.content.Context;

/** Stand-in for the Umeng Community SDK (discontinued, not served): the app's own account system as the community sees it. */
public interface Loginable {
  void login(Context context, LoginListener listener);

  void logout(Context context, LoginListener listener);

  boolean isLogined(Context context);
}
