package com.kwad.sdk.api;

/** Stand-in for the Kuaishou (KS) ad SDK (not served): the SDK configuration, kept. */
public class SdkConfig {
  private final Builder b;

  private SdkConfig(Builder b) {
    this.b = b;
  }

  public static class Builder {
    private String appId;
    private boolean showNotification;
    private boolean debug;
    private KsCustomController customController;

    public Builder appId(String appId) {
      this.appId = appId;
      return this;
    }

    public Builder showNotification(boolean show) {
      this.showNotification = show;
      return this;
    }

    public Builder debug(boolean debug) {
      this.debug = debug;
      return this;
    }

    public Builder customController(KsCustomController controller) {
      this.customController = controller;
      return this;
    }

    public SdkConfig build() {
      return new SdkConfig(this);
    }
  }
}
