package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

/** Stand-in for the Pangle (CSJ) ad SDK with GroMore mediation (not served): one ad request. */
public class AdSlot {
  /**
   * Only getCodeId and getAdCount read the builder here; the other settings cannot be read back,
   * unlike the SDK's AdSlot, which has getters for them.
   */
  private final Builder b;

  private AdSlot(Builder b) {
    this.b = b;
  }

  public String getCodeId() {
    return b.codeId;
  }

  public int getAdCount() {
    return b.adCount;
  }

  public static class Builder {
    private String codeId;
    private int adCount = 1;
    private int orientation;
    private int imageWidth;
    private int imageHeight;
    private float expressWidth;
    private float expressHeight;
    private boolean supportDeepLink;
    private String userId;
    private MediationAdSlot mediationAdSlot;
    private TTAdLoadType loadType;

    public Builder setCodeId(String codeId) {
      this.codeId = codeId;
      return this;
    }

    public Builder setAdCount(int adCount) {
      this.adCount = adCount;
      return this;
    }

    public Builder setOrientation(int orientation) {
      this.orientation = orientation;
      return this;
    }

    public Builder setImageAcceptedSize(int width, int height) {
      this.imageWidth = width;
      this.imageHeight = height;
      return this;
    }

    public Builder setExpressViewAcceptedSize(float width, float height) {
      this.expressWidth = width;
      this.expressHeight = height;
      return this;
    }

    public Builder setSupportDeepLink(boolean support) {
      this.supportDeepLink = support;
      return this;
    }

    public Builder setUserID(String userId) {
      this.userId = userId;
      return this;
    }

    public Builder setMediationAdSlot(MediationAdSlot slot) {
      this.mediationAdSlot = slot;
      return this;
    }

    public Builder setAdLoadType(TTAdLoadType type) {
      this.loadType = type;
      return this;
    }

    public AdSlot build() {
      return new AdSlot(this);
    }
  }
}
