package com.umeng.login.net.base;

/** Stand-in for the Umeng social-login SDK (the login copy of the Umeng Share SDK's old line; not served): the service's answer to a request, with its status. */
public abstract class SocializeReseponse {
  public int mStCode;
}
