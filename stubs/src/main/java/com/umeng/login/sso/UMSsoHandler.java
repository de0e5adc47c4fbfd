package com.umeng.login.sso;

import android.app.Activity;
import com.umeng.login.bean.SHARE_MEDIA;
import com.umeng.login.bean.SocializeEntity;
import com.umeng.login.controller.listener.SocializeListeners;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Umeng social-login SDK (the login copy of the Umeng Share SDK's old line; not served): single sign-on through a platform's own app, which can't be reached here: sign-in refused, no user. */
public class UMSsoHandler {
  /** Status of a request that got no answer. */
  private static final int NO_RESPONSE = -102;

  /** The entity sign-ins are made for. */
  public static SocializeEntity mEntity;

  /** The platform's app id, secret and keys, by name. */
  public final Map<String, String> mExtraData = new HashMap<>();

  private final SHARE_MEDIA platform;

  public UMSsoHandler(SHARE_MEDIA platform) {
    this.platform = platform;
  }

  public void authorize(Activity activity, SocializeListeners.UMAuthListener listener) {
    listener.onError(new com.umeng.login.b.a("platform sign-in is not available"), platform);
  }

  public void getUserInfo(SocializeListeners.UMDataListener listener) {
    listener.onStart();
    listener.onComplete(NO_RESPONSE, null);
  }
}
