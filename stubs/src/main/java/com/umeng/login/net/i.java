package com.umeng.login.net;

import android.content.Context;
import com.umeng.login.bean.SHARE_MEDIA;
import com.umeng.login.bean.SocializeEntity;
import com.umeng.login.net.base.SocializeRequest;

/** Stand-in for the Umeng social-login SDK (the login copy of the Umeng Share SDK's old line; not served): removes a platform's sign-in at the service (the SDK's obfuscated request class). */
public class i extends SocializeRequest {
  private final SHARE_MEDIA platform;

  public i(Context context, SocializeEntity entity, SHARE_MEDIA platform) {
    super(context, entity);
    this.platform = platform;
  }
}
