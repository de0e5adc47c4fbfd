package com.qq.e.v2.plugin.feeds;

/** Tells the loader's listener that no feeds ad came. */
final class LoadFeedsFailTask implements Runnable {
  private final FeedsAdLoader loader;
  private final int errorCode;

  LoadFeedsFailTask(FeedsAdLoader loader, int errorCode) {
    this.loader = loader;
    this.errorCode = errorCode;
  }

  @Override
  public void run() {
    // The listener is read when the task runs, so a listener cleared before then is not told.
    if (loader.listener != null) {
      loader.listener.onFeedsADFail(errorCode);
    }
  }
}
