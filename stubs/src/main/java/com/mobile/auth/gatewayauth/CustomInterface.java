package com.mobile.auth.gatewayauth;

import android.content.Context;

/** Stand-in for the Aliyun number-authentication (one-click login) SDK (not served): click on a view the app added to the login page. */
public interface CustomInterface {
  void onClick(Context context);
}
