package com.kwad.sdk.api;

/** Stand-in for the Kuaishou (KS) ad SDK (not served): the app's answers to the SDK's privacy questions. */
public abstract class KsCustomController {
  public boolean canReadLocation() {
    return true;
  }

  public boolean canUsePhoneState() {
    return true;
  }

  public boolean canUseOaid() {
    return true;
  }

  public boolean canUseMacAddress() {
    return true;
  }

  public boolean canReadInstalledPackages() {
    return true;
  }

  public boolean canUseNetworkState() {
    return true;
  }

  public String getOaid() {
    return null;
  }

  public String getMacAddress() {
    return null;
  }

  public String getAndroidId() {
    return null;
  }
}
