package com.junt.imagecompressor.listener;

import com.junt.imagecompressor.bean.ImageInstance;
import com.junt.imagecompressor.exception.CompressException;
import java.util.List;

/** Stand-in for ImageCompressor (not served): progress of one compress run. */
public interface ImageCompressListener {
  void onStart();

  void onSuccess(List<ImageInstance> images);

  void onFail(boolean allOrSingle, List<ImageInstance> images, CompressException e);
}
