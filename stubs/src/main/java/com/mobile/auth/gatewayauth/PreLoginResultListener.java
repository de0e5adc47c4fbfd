package com.mobile.auth.gatewayauth;

/** Stand-in for the Aliyun number-authentication (one-click login) SDK (not served): the answer to preloading the login page. */
public interface PreLoginResultListener {
  void onTokenSuccess(String vendor);

  void onTokenFailed(String vendor, String json);
}
