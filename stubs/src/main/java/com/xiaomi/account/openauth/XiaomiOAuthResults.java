package com.xiaomi.account.openauth;

/** Stand-in for the Xiaomi account OAuth SDK (not served): the tokens of a granted sign-in. */
public class XiaomiOAuthResults {
  private String accessToken;
  private String macKey;
  private String macAlgorithm;

  /**
   * Always null in this stub.
   */
  public String getAccessToken() {
    return accessToken;
  }

  public String getMacKey() {
    return macKey;
  }

  public String getMacAlgorithm() {
    return macAlgorithm;
  }
}
