package com.umeng.login.net;

import com.umeng.login.net.base.SocializeReseponse;
import java.util.Map;

/** Stand-in for the Umeng social-login SDK (the login copy of the Umeng Share SDK's old line; not served): the tokens' expiry by platform (the SDK's obfuscated response class). */
public class d extends SocializeReseponse {
  public Map<String, Object> a;
}
