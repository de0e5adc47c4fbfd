package com.umeng.login.b;

/** Stand-in for the Umeng social-login SDK (the login copy of the Umeng Share SDK's old line; not served): a failed sign-in (the SDK's obfuscated exception class). */
public class a extends RuntimeException {
  public a(String message) {
    super(message);
  }
}
