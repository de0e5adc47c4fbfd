package com.umeng.login.controller;

import android.content.Context;
import com.umeng.comm.core.login.Loginable;
import com.umeng.login.bean.SHARE_MEDIA;
import com.umeng.login.bean.SocializeConfig;
import com.umeng.login.controller.listener.SocializeListeners;

/** Stand-in for the Umeng social-login SDK (the login copy of the Umeng Share SDK's old line; not served): the sign-in service, also the community's account system. */
public interface UMAuthService extends Loginable {
  void initSDK(Context context, SocializeListeners.SocializeClientListener listener);

  void getUserInfo(Context context, SocializeListeners.FetchUserListener listener);

  SocializeConfig getConfig();

  void doOauthVerify(Context context, SHARE_MEDIA platform, SocializeListeners.UMAuthListener listener);

  void getPlatformInfo(Context context, SHARE_MEDIA platform, SocializeListeners.UMDataListener listener);

  void checkTokenExpired(Context context, SHARE_MEDIA[] platforms, SocializeListeners.UMDataListener listener);

  void deleteOauth(Context context, SHARE_MEDIA platform, SocializeListeners.SocializeClientListener listener);
}
