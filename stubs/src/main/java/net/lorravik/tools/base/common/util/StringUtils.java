package net.lorravik.tools.base.common.util;

/** Stand-in for the lorravik video-ad SDK (not served): string helpers. */
public final class StringUtils {
  private StringUtils() {
  }

  public static boolean isEmpty(String str) {
    return str == null || str.length() == 0;
  }
}
