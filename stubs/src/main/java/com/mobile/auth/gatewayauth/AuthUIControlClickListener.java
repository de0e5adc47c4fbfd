package com.mobile.auth.gatewayauth;

import android.content.Context;

/** Stand-in for the Aliyun number-authentication (one-click login) SDK (not served): clicks on the login page's own controls. */
public interface AuthUIControlClickListener {
  void onClick(String code, Context context, String jsonObj);
}
