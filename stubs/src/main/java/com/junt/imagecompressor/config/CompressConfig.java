package com.junt.imagecompressor.config;

import android.graphics.Bitmap;

/** Stand-in for ImageCompressor (not served): size limits, format and output folder. */
public class CompressConfig {
  public boolean keepSource;
  public int compressType;
  public int maxPixel = 1280;
  public int targetSize = 200 * 1024;
  public Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
  public Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
  public String outputDir;

  public static Builder builder() {
    return new Builder();
  }

  public static class Builder {
    private final CompressConfig c = new CompressConfig();

    public Builder keepSource(boolean keep) {
      c.keepSource = keep;
      return this;
    }

    public Builder comPressType(int type) {
      c.compressType = type;
      return this;
    }

    public Builder maxPixel(int maxPixel) {
      c.maxPixel = maxPixel;
      return this;
    }

    public Builder targetSize(int bytes) {
      c.targetSize = bytes;
      return this;
    }

    public Builder format(Bitmap.CompressFormat format, Bitmap.Config config) {
      c.format = format;
      c.bitmapConfig = config;
      return this;
    }

    public Builder outputDir(String dir) {
      c.outputDir = dir;
      return this;
    }

    public CompressConfig build() {
      return c;
    }
  }
}
