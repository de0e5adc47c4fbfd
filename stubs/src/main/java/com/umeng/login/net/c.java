package com.umeng.login.net;

import android.content.Context;
import com.umeng.login.bean.SHARE_MEDIA;
import com.umeng.login.bean.SocializeEntity;
import com.umeng.login.net.base.SocializeRequest;

/** Stand-in for the Umeng social-login SDK (the login copy of the Umeng Share SDK's old line; not served): asks when the given platforms' tokens expire (the SDK's obfuscated request class). */
public class c extends SocializeRequest {
  private final SHARE_MEDIA[] platforms;

  public c(Context context, SocializeEntity entity, SHARE_MEDIA[] platforms) {
    super(context, entity);
    this.platforms = platforms;
  }
}
