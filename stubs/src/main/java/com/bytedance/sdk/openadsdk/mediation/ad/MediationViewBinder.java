package com.bytedance.sdk.openadsdk.mediation.ad;

/** Stand-in for the Pangle (CSJ) ad SDK with GroMore mediation (not served): which views of the app's layout show a self-rendered ad. */
public class MediationViewBinder {
  private final Builder b;

  private MediationViewBinder(Builder b) {
    this.b = b;
  }

  public static class Builder {
    private final int layoutId;
    private int mainImageId;
    private int logoLayoutId;
    private int mediaViewId;

    public Builder(int layoutId) {
      this.layoutId = layoutId;
    }

    public Builder mainImageId(int id) {
      this.mainImageId = id;
      return this;
    }

    public Builder logoLayoutId(int id) {
      this.logoLayoutId = id;
      return this;
    }

    public Builder mediaViewIdId(int id) {
      this.mediaViewId = id;
      return this;
    }

    public MediationViewBinder build() {
      return new MediationViewBinder(this);
    }
  }
}
