package com.bytedance.sdk.openadsdk.mediation.init;

/** Stand-in for the Pangle (CSJ) ad SDK with GroMore mediation (not served): the mediation set-up, kept. */
public class MediationConfig implements IMediationConfig {
  private final MediationConfigUserInfoForSegment userInfo;
  private final String publisherDid;

  private MediationConfig(Builder b) {
    this.userInfo = b.userInfo;
    this.publisherDid = b.publisherDid;
  }

  public static class Builder {
    private MediationConfigUserInfoForSegment userInfo;
    private String publisherDid;

    public Builder setMediationConfigUserInfoForSegment(MediationConfigUserInfoForSegment info) {
      this.userInfo = info;
      return this;
    }

    public Builder setPublisherDid(String did) {
      this.publisherDid = did;
      return this;
    }

    public MediationConfig build() {
      return new MediationConfig(this);
    }
  }
}
