package com.umeng.login.a;

import android.content.Context;
import com.umeng.comm.core.login.LoginListener;
import com.umeng.login.controller.UMAuthService;

/** Stand-in for the Umeng social-login SDK (the login copy of the Umeng Share SDK's old line; not served): the board that picks a platform to sign in with (the SDK's obfuscated dialog); no platform can sign in here, so showing it refuses: no user. */
public class a {
  /** Status of a request that got no answer. */
  private static final int NO_RESPONSE = -102;

  private final LoginListener listener;

  public a(Context context, UMAuthService service, LoginListener listener) {
    this.listener = listener;
  }

  public void show() {
    if (listener != null) {
      listener.onStart();
      listener.onComplete(NO_RESPONSE, null);
    }
  }
}
