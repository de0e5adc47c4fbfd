/*
 * Holds a placement's id, ad type, width and height, all fixed at construction. Note that the
 * constructor takes the type before the size.
 */
package com.qq.e.v2.plugin.util;

/** A placement's id, size and ad type, as sent with requests. */
public final class PlacementInfo {
  private final String posId;
  private final int width;
  private final int height;
  private final AdType adType;

  public PlacementInfo(String posId, AdType adType, int width, int height) {
    this.posId = posId;
    this.adType = adType;
    this.width = width;
    this.height = height;
  }

  public String getPosId() {
    return posId;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public AdType getAdType() {
    return adType;
  }
}
