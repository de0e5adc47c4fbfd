package com.umeng.login.bean;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Umeng social-login SDK (the login copy of the Umeng Share SDK's old line; not served): what the service knows of this app's sign-in, with extra values kept by name. */
public class SocializeEntity {
  private final Map<String, String> extras = new HashMap<>();

  public void putExtra(String key, String value) {
    extras.put(key, value);
  }

  public String getExtra(String key) {
    return extras.get(key);
  }
}
