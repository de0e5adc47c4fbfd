package com.bytedance.sdk.openadsdk.mediation.ad;

/** Stand-in for the Pangle (CSJ) ad SDK with GroMore mediation (not served): the mediation options of one request. */
public class MediationAdSlot {
  private final Builder b;

  private MediationAdSlot(Builder b) {
    this.b = b;
  }

  public static class Builder {
    private boolean muted;
    private float volume;
    private boolean useSurfaceView;
    private boolean bidNotify;
    private boolean allowShowCloseBtn;

    public Builder setMuted(boolean muted) {
      this.muted = muted;
      return this;
    }

    public Builder setVolume(float volume) {
      this.volume = volume;
      return this;
    }

    public Builder setUseSurfaceView(boolean use) {
      this.useSurfaceView = use;
      return this;
    }

    public Builder setBidNotify(boolean notify) {
      this.bidNotify = notify;
      return this;
    }

    public Builder setAllowShowCloseBtn(boolean allow) {
      this.allowShowCloseBtn = allow;
      return this;
    }

    public MediationAdSlot build() {
      return new MediationAdSlot(this);
    }
  }
}
