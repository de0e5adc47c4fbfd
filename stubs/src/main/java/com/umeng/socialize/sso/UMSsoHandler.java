package com.umeng.socialize.sso;

import android.content.Intent;

/** Stand-in for the Umeng Share SDK (old UMSocialService line and new UMShareAPI line; not served): single sign-on result handling (nothing to hand on here). */
public class UMSsoHandler {
  public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
  }
}
