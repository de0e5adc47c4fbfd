package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.List;

/** Stand-in for the Pangle (CSJ) ad SDK with GroMore mediation (not served): the app's privacy answers for mediated networks. */
public abstract class MediationPrivacyConfig {
  public List<String> getCustomAppList() {
    return null;
  }

  public List<String> getCustomDevImeis() {
    return null;
  }

  public boolean isCanUseOaid() {
    return true;
  }

  public boolean isLimitPersonalAds() {
    return false;
  }
}
