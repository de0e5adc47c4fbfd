package com.king.camera.scan;

/**
 * Stand-in for camera-scan (its CameraX dependencies are not served): the scan session's switches. No
 * camera runs here, so no frame is ever analysed and no result is delivered.
 */
public class CameraScan<T> {
  private boolean playBeep;
  private boolean analyzeImage = true;

  public CameraScan<T> setPlayBeep(boolean playBeep) {
    this.playBeep = playBeep;
    return this;
  }

  public CameraScan<T> setAnalyzeImage(boolean analyze) {
    this.analyzeImage = analyze;
    return this;
  }
}
