package com.umeng.login.bean;

/** Stand-in for the Umeng social-login SDK (the login copy of the Umeng Share SDK's old line; not served): a platform as the sign-in board shows it. */
public class SnsPlatform {
  /** The words shown for the platform. */
  public String mShowWord;
}
