package com.qq.e.v2.plugin.util;

/** Life states of an ad web view; DESTORY keeps the spelling the callers use. */
public enum WebViewState {
  /**
   * Renaming DESTORY breaks any code that finds it by name.
   */
  INIT, OPENOVERLAY, CLOSEOVERLAY, CLOSE, DESTORY
}
