package com.king.camera.scan.analyze;

/** Stand-in for camera-scan (its CameraX dependencies are not served): turns a camera frame into a result. */
public interface Analyzer<T> {
}
