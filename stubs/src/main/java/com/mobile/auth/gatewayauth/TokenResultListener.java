package com.mobile.auth.gatewayauth;

/** Stand-in for the Aliyun number-authentication (one-click login) SDK (not served): the answers to checks and token requests, as JSON text (see model.TokenRet). */
public interface TokenResultListener {
  void onTokenSuccess(String json);

  void onTokenFailed(String json);
}
