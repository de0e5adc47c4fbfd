package com.baidu.mobads.sdk.api;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Baidu Mobads ad SDK (not served): the SDK set-up; keeps what it is given, starts nothing. */
public class BDAdConfig {
  private final Map<String, String> extras;
  private final String appName;
  private final String appsid;

  private BDAdConfig(Builder b) {
    extras = b.extras;
    appName = b.appName;
    appsid = b.appsid;
  }

  /**
   * Empty here, while in the Baidu Mobads SDK this call is what sets the SDK up with the built
   * configuration.
   */
  public void init() {
  }

  public static class Builder {
    private final Map<String, String> extras = new HashMap<>();
    private String appName;
    private String appsid;
    private BDDialogParams dialogParams;

    public Builder putExtraParam(String key, String value) {
      extras.put(key, value);
      return this;
    }

    public Builder setAppName(String appName) {
      this.appName = appName;
      return this;
    }

    public Builder setAppsid(String appsid) {
      this.appsid = appsid;
      return this;
    }

    public Builder setDialogParams(BDDialogParams params) {
      this.dialogParams = params;
      return this;
    }

    public BDAdConfig build(Context context) {
      return new BDAdConfig(this);
    }
  }
}
