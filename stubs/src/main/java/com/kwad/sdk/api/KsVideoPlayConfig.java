package com.kwad.sdk.api;

/** Stand-in for the Kuaishou (KS) ad SDK (not served): how a video ad plays. */
public class KsVideoPlayConfig {
  private final boolean landscape;
  private final boolean soundEnable;

  private KsVideoPlayConfig(Builder b) {
    this.landscape = b.landscape;
    this.soundEnable = b.soundEnable;
  }

  public boolean isLandscape() {
    return landscape;
  }

  public static class Builder {
    private boolean landscape;
    private boolean soundEnable = true;

    public Builder showLandscape(boolean landscape) {
      this.landscape = landscape;
      return this;
    }

    public Builder videoSoundEnable(boolean enable) {
      this.soundEnable = enable;
      return this;
    }

    public KsVideoPlayConfig build() {
      return new KsVideoPlayConfig(this);
    }
  }
}
