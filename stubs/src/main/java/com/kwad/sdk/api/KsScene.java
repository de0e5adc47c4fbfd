package com.kwad.sdk.api;

/** Stand-in for the Kuaishou (KS) ad SDK (not served): one ad request (placement id, count, width). */
public class KsScene {
  private final Builder b;

  private KsScene(Builder b) {
    this.b = b;
  }

  public long getPosId() {
    return b.posId;
  }

  public static class Builder {
    private final long posId;
    private int adNum = 1;
    private int width;

    public Builder(long posId) {
      this.posId = posId;
    }

    public Builder adNum(int adNum) {
      this.adNum = adNum;
      return this;
    }

    public Builder width(int width) {
      this.width = width;
      return this;
    }

    public KsScene build() {
      return new KsScene(this);
    }
  }
}
