package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Aliyun number-authentication (one-click login) SDK (not served): there is no carrier network here, so every check and token request fails (code 600008,
 * "no mobile network") through the app's TokenResultListener on the main thread; the login page never opens.
 */
public class PhoneNumberAuthHelper {
  static final String NO_NETWORK = "{\"code\":\"600008\",\"msg\":\"no mobile network\"}";
  private static PhoneNumberAuthHelper instance;
  private final Handler main = new Handler(Looper.getMainLooper());
  private final Map<String, AuthRegisterViewConfig> registered = new LinkedHashMap<>();
  private TokenResultListener listener;
  private AuthUIControlClickListener clickListener;
  private AuthUIConfig uiConfig;
  private String sdkInfo;

  private PhoneNumberAuthHelper() {
  }

  public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
    if (instance == null) {
      instance = new PhoneNumberAuthHelper();
    }
    instance.listener = listener;
    return instance;
  }

  public void setAuthSDKInfo(String info) {
    sdkInfo = info;
  }

  public void setUIClickListener(AuthUIControlClickListener l) {
    clickListener = l;
  }

  public void setAuthUIConfig(AuthUIConfig config) {
    uiConfig = config;
  }

  public void addAuthRegistViewConfig(String name, AuthRegisterViewConfig config) {
    registered.put(name, config);
  }

  public void removeAuthRegisterViewConfig() {
    registered.clear();
  }

  public void checkEnvAvailable(int type) {
    fail();
  }

  public void getLoginToken(Context context, int timeout) {
    fail();
  }

  public void accelerateLoginPage(int timeout, PreLoginResultListener l) {
    // Vendor is always empty here; the SDK passes the carrier whose login page it preloaded.
    main.post(() -> l.onTokenFailed("", NO_NETWORK));
  }

  public void hideLoginLoading() {
  }

  public void quitLoginPage() {
  }

  private void fail() {
    TokenResultListener l = listener;
    if (l != null) {
      main.post(() -> l.onTokenFailed(NO_NETWORK));
    }
  }
}
