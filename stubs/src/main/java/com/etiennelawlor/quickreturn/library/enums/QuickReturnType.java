package com.etiennelawlor.quickreturn.library.enums;

/** Stand-in for QuickReturn (etiennelawlor, not served): which bars hide on scroll. */
public enum QuickReturnType {
  HEADER, FOOTER, BOTH
}
