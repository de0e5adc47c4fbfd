package com.king.camera.scan;

/** Stand-in for camera-scan (jenly1314; served, but its CameraX 1.3.4, logx and viewfinderview are not): one analysed frame's result. */
public class AnalyzeResult<T> {
  private final T result;

  public AnalyzeResult(T result) {
    this.result = result;
  }

  public T getResult() {
    return result;
  }
}
