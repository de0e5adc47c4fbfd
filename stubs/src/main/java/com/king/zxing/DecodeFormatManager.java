package com.king.zxing;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/** Stand-in for ZXingLite (its CameraX dependencies are not served): decode hints for QR codes only. */
public final class DecodeFormatManager {
  public static final Map<DecodeHintType, Object> QR_CODE_HINTS;

  static {
    Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
    hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
    QR_CODE_HINTS = Collections.unmodifiableMap(hints);
  }

  private DecodeFormatManager() {
  }
}
