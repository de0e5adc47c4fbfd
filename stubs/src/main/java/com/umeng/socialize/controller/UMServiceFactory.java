package com.umeng.socialize.controller;

import com.umeng.socialize.bean.RequestType;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Umeng Share SDK (old UMSocialService line and new UMShareAPI line; not served): one old-line service per descriptor. */
public final class UMServiceFactory {
  private static final Map<String, UMSocialService> SERVICES = new HashMap<>();

  private UMServiceFactory() {
  }

  public static synchronized UMSocialService getUMSocialService(String descriptor) {
    return SERVICES.computeIfAbsent(descriptor, d -> new UMSocialService());
  }

  public static UMSocialService getUMSocialService(String descriptor, RequestType type) {
    return getUMSocialService(descriptor);
  }
}
