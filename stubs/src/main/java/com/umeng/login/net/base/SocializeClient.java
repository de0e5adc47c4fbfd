package com.umeng.login.net.base;

/** Stand-in for the Umeng social-login SDK (the login copy of the Umeng Share SDK's old line; not served): sends requests to the Umeng service, which can't be reached here: no answer (null). */
public class SocializeClient {
  public SocializeReseponse execute(SocializeRequest request) {
    return null;
  }
}
