package com.umeng.login.bean;

/** Stand-in for the Umeng social-login SDK (the login copy of the Umeng Share SDK's old line; not served): a platform and the user's id on it. */
public class SNSPair {
  public final String mPlatform;
  public final String mUsid;

  public SNSPair(String platform, String usid) {
    this.mPlatform = platform;
    this.mUsid = usid;
  }
}
