/*
 * These settings are only stored, and nothing here reads them, whereas ZXingLite's analyser uses
 * them to choose the decoded area of each frame.
 */
package com.king.zxing;

import com.google.zxing.DecodeHintType;
import java.util.Map;

/** Stand-in for ZXingLite (its CameraX dependencies are not served): what and where in the frame to decode. */
public class DecodeConfig {
  private Map<DecodeHintType, Object> hints;
  private boolean fullAreaScan;
  private float areaRectRatio = 0.8f;
  private int areaRectVerticalOffset;
  private int areaRectHorizontalOffset;

  public DecodeConfig setHints(Map<DecodeHintType, Object> hints) {
    this.hints = hints;
    return this;
  }

  public DecodeConfig setFullAreaScan(boolean full) {
    this.fullAreaScan = full;
    return this;
  }

  public DecodeConfig setAreaRectRatio(float ratio) {
    this.areaRectRatio = ratio;
    return this;
  }

  public DecodeConfig setAreaRectVerticalOffset(int offset) {
    this.areaRectVerticalOffset = offset;
    return this;
  }

  public DecodeConfig setAreaRectHorizontalOffset(int offset) {
    this.areaRectHorizontalOffset = offset;
    return this;
  }
}
