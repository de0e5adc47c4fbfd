package com.junt.imagecompressor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import com.junt.imagecompressor.bean.ImageInstance;
import com.junt.imagecompressor.config.CompressConfig;
import com.junt.imagecompressor.exception.CompressException;
import com.junt.imagecompressor.listener.ImageCompressListener;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ImageCompressor (junt, not served): on a background thread, each image is decoded scaled so
 * its longer side is at most maxPixel, then written to outputDir in the format, lowering quality until it
 * is at most targetSize bytes; the listener hears start and success or failure on the main thread.
 */
public final class ImageCompressManager {
  private final List<String> paths = new ArrayList<>();
  private CompressConfig config = new CompressConfig();
  private ImageCompressListener listener;

  public static ImageCompressManager builder() {
    return new ImageCompressManager();
  }

  public ImageCompressManager paths(List<String> paths) {
    this.paths.addAll(paths);
    return this;
  }

  public ImageCompressManager config(CompressConfig config) {
    this.config = config;
    return this;
  }

  public ImageCompressManager listener(ImageCompressListener listener) {
    this.listener = listener;
    return this;
  }

  public void compress() {
    Handler main = new Handler(Looper.getMainLooper());
    main.post(listener::onStart);
    new Thread(() -> {
      List<ImageInstance> out = new ArrayList<>();
      try {
        for (String p : paths) {
          out.add(compressOne(p));
        }
        main.post(() -> listener.onSuccess(out));
      } catch (Exception e) {
        CompressException ce = new CompressException("compress failed", e);
        main.post(() -> listener.onFail(paths.size() > 1, out, ce));
      }
    }, "image-compress").start();
  }

  private ImageInstance compressOne(String path) throws java.io.IOException {
    BitmapFactory.Options bounds = new BitmapFactory.Options();
    bounds.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(path, bounds);
    int sample = 1;
    while (Math.max(bounds.outWidth, bounds.outHeight) / sample > config.maxPixel) {
      sample *= 2;
    }
    BitmapFactory.Options opts = new BitmapFactory.Options();
    opts.inSampleSize = sample;
    opts.inPreferredConfig = config.bitmapConfig;
    Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
    if (bitmap == null) {
      throw new java.io.IOException("cannot decode " + path);
    }
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    int quality = 90;
    do {
      bytes.reset();
      bitmap.compress(config.format, quality, bytes);
      quality -= 10;
    } while (bytes.size() > config.targetSize && quality > 10);
    File dir = new File(config.outputDir);
    dir.mkdirs();
    File target = new File(dir, System.currentTimeMillis() + "_" + new File(path).getName());
    try (FileOutputStream fos = new FileOutputStream(target)) {
      bytes.writeTo(fos);
    }
    if (!config.keepSource) {
      bitmap.recycle();
    }
    ImageInstance image = new ImageInstance(path);
    image.setOutPutPath(target.getAbsolutePath());
    return image;
  }
}
