package com.srpatchV3;

/**
 * Stand-in for the hot-patch SDK's application base class (not served): a plain Application; no patch is
 * ever loaded. The int the subclass passes (the patch mode) is kept.
 */
public class Application extends android.app.Application {
  protected final int patchMode;

  public Application(int patchMode) {
    this.patchMode = patchMode;
  }
}
