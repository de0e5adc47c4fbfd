package com.qq.e.v2.plugin.util;

/** Ad sizes the server knows by spec. */
public enum AdSpec {
  /**
   * 640 x 360 is 16:9.
   */
  FEEDS_1000(640, 360);

  private final int width;
  private final int height;

  AdSpec(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }
}
