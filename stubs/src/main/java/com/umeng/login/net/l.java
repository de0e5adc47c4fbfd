package com.umeng.login.net;

import android.content.Context;
import com.umeng.login.bean.SocializeEntity;
import com.umeng.login.bean.UMToken;
import com.umeng.login.net.base.SocializeRequest;

/** Stand-in for the Umeng social-login SDK (the login copy of the Umeng Share SDK's old line; not served): hands a platform's token to the service (the SDK's obfuscated request class). */
public class l extends SocializeRequest {
  private final UMToken token;

  public l(Context context, SocializeEntity entity, UMToken token) {
    super(context, entity);
    this.token = token;
  }
}
