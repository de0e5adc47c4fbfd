package com.umeng.login.bean;

/** Stand-in for the Umeng social-login SDK (the login copy of the Umeng Share SDK's old line; not served): the platforms a user can sign in with. */
public enum SHARE_MEDIA {
  SINA(5650),
  QQ(5658),
  QZONE(5657),
  WEIXIN(5659),
  WEIXIN_CIRCLE(5660);

  private final int reqCode;

  SHARE_MEDIA(int reqCode) {
    this.reqCode = reqCode;
  }

  /** The request code under which the platform's single sign-on handler is kept. */
  public int getReqCode() {
    return reqCode;
  }

  /** Every platform here signs in by OAuth. */
  public boolean isSupportAuthorization() {
    return true;
  }

  /** The platform of that name (any case), or null when none is (an account of the app's own). */
  public static SHARE_MEDIA convertToEmun(String name) {
    for (SHARE_MEDIA media : values()) {
      if (media.toString().equalsIgnoreCase(name)) {
        return media;
      }
    }
    return null;
  }
}
