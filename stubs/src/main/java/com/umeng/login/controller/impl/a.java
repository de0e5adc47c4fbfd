package com.umeng.login.controller.impl;

import android.content.Context;
import com.umeng.login.bean.SocializeEntity;

/** Stand-in for the Umeng social-login SDK (the login copy of the Umeng Share SDK's old line; not served): the base of the sign-in service (the SDK's obfuscated class), holding its entity. */
public abstract class a {
  /** Status of a request that got no answer: the Umeng service can't be reached. */
  static final int NO_RESPONSE = -102;

  protected SocializeEntity mEntity;

  public a(SocializeEntity entity) {
    this.mEntity = entity;
  }

  /** Registers the app with the service; the service can't be reached, so no answer. */
  protected int actionBarInit(Context context) {
    return NO_RESPONSE;
  }
}
