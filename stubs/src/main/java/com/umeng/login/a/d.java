package com.umeng.login.a;

import android.app.Dialog;
import android.content.Context;
import com.umeng.login.bean.SHARE_MEDIA;
import com.umeng.login.bean.SocializeEntity;
import com.umeng.login.controller.listener.SocializeListeners;

/** Stand-in for the Umeng social-login SDK (the login copy of the Umeng Share SDK's old line; not served): the OAuth web page of a platform (the SDK's obfuscated dialog); the page can't be had, so showing it refuses the sign-in. */
public class d extends Dialog {
  private final SHARE_MEDIA platform;
  private final SocializeListeners.UMAuthListener listener;

  public d(Context context, SocializeEntity entity, SHARE_MEDIA platform, SocializeListeners.UMAuthListener listener) {
    super(context);
    this.platform = platform;
    this.listener = listener;
  }

  @Override
  public void show() {
    if (listener != null) {
      listener.onError(new com.umeng.login.b.a("platform sign-in is not available"), platform);
    }
  }
}
