package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig;

/** Stand-in for the Pangle (CSJ) ad SDK with GroMore mediation (not served): the SDK configuration, kept. */
public class TTAdConfig {
  /**
   * Nothing reads this builder back, so no setting here changes what these classes do; the SDK's
   * TTAdConfig exposes them through getters.
   */
  private final Builder builder;

  private TTAdConfig(Builder builder) {
    this.builder = builder;
  }

  public static class Builder {
    private String appId;
    private String appName;
    private boolean supportMultiProcess;
    private boolean debug;
    private boolean useMediation;
    private IMediationConfig mediationConfig;
    private TTCustomController customController;
    private int ageGroup;
    private int titleBarTheme;
    private boolean paid;
    private boolean allowShowNotify;
    private int[] directDownloadNetworkType;

    public Builder appId(String appId) {
      this.appId = appId;
      return this;
    }

    public Builder appName(String appName) {
      this.appName = appName;
      return this;
    }

    public Builder supportMultiProcess(boolean support) {
      this.supportMultiProcess = support;
      return this;
    }

    public Builder debug(boolean debug) {
      this.debug = debug;
      return this;
    }

    public Builder useMediation(boolean useMediation) {
      this.useMediation = useMediation;
      return this;
    }

    public Builder setMediationConfig(IMediationConfig config) {
      this.mediationConfig = config;
      return this;
    }

    public Builder customController(TTCustomController controller) {
      this.customController = controller;
      return this;
    }

    public Builder setAgeGroup(int ageGroup) {
      this.ageGroup = ageGroup;
      return this;
    }

    public Builder titleBarTheme(int theme) {
      this.titleBarTheme = theme;
      return this;
    }

    public Builder paid(boolean paid) {
      this.paid = paid;
      return this;
    }

    public Builder allowShowNotify(boolean allow) {
      this.allowShowNotify = allow;
      return this;
    }

    public Builder directDownloadNetworkType(int... types) {
      this.directDownloadNetworkType = types;
      return this;
    }

    public TTAdConfig build() {
      return new TTAdConfig(this);
    }
  }
}
