package com.umeng.login.net;

import com.umeng.login.net.base.SocializeReseponse;

/** Stand-in for the Umeng social-login SDK (the login copy of the Umeng Share SDK's old line; not served): the service's user id for a token and the token's expiry (the SDK's obfuscated response class). */
public class m extends SocializeReseponse {
  /** The user's id. */
  public String a;
  /** When the token expires. */
  public String b;
}
