package com.king.zxing.analyze;

import com.google.zxing.Result;
import com.king.camera.scan.analyze.Analyzer;
import com.king.zxing.DecodeConfig;

/** Stand-in for ZXingLite (its CameraX dependencies are not served): a QR analyser with its decode settings. */
public class QRCodeAnalyzer implements Analyzer<Result> {
  private final DecodeConfig config;

  public QRCodeAnalyzer(DecodeConfig config) {
    this.config = config;
  }
}
