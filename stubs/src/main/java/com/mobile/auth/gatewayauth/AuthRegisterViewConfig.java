package com.mobile.auth.gatewayauth;

import android.view.View;

/** Stand-in for the Aliyun number-authentication (one-click login) SDK (not served): a view the app adds to the login page. */
public class AuthRegisterViewConfig {
  private final View view;
  private final int rootViewId;
  private final CustomInterface customInterface;

  private AuthRegisterViewConfig(Builder b) {
    this.view = b.view;
    this.rootViewId = b.rootViewId;
    this.customInterface = b.customInterface;
  }

  public static class RootViewId {
    public static final int ROOT_VIEW_ID_TITLE_BAR = 1;
    public static final int ROOT_VIEW_ID_BODY = 2;
  }

  public static class Builder {
    private View view;
    private int rootViewId;
    private CustomInterface customInterface;

    public Builder setView(View view) {
      this.view = view;
      return this;
    }

    public Builder setRootViewId(int rootViewId) {
      this.rootViewId = rootViewId;
      return this;
    }

    public Builder setCustomInterface(CustomInterface customInterface) {
      this.customInterface = customInterface;
      return this;
    }

    public AuthRegisterViewConfig build() {
      return new AuthRegisterViewConfig(this);
    }
  }
}
