package com.umeng.login.net.base;

import android.content.Context;
import com.umeng.login.bean.SocializeEntity;

/** Stand-in for the Umeng social-login SDK (the login copy of the Umeng Share SDK's old line; not served): a request to the Umeng service. */
public abstract class SocializeRequest {
  protected final Context mContext;
  protected final SocializeEntity mEntity;

  protected SocializeRequest(Context context, SocializeEntity entity) {
    this.mContext = context;
    this.mEntity = entity;
  }
}
