package com.umeng.login.bean;

import android.text.TextUtils;

/** Stand-in for the Umeng social-login SDK (the login copy of the Umeng Share SDK's old line; not served): a platform's access token, to hand to the service. */
public class UMToken {
  public final SHARE_MEDIA mPlatform;
  public final String mAccessToken;
  public final String mUsid;

  public UMToken(SHARE_MEDIA platform, String accessToken, String usid) {
    this.mPlatform = platform;
    this.mAccessToken = accessToken;
    this.mUsid = usid;
  }

  /** A token of a platform, with the token itself. */
  public boolean isValid() {
    return mPlatform != null && !TextUtils.isEmpty(mAccessToken);
  }
}
