/*
 * Builds a per-request token as the hex MD5 of appId, posId, device id and nanoTime, falling back
 * to the hex hash code of that seed.
 */
package com.qq.e.v2.plugin.common;

import java.security.MessageDigest;

/** Makes the token that ties one ad request and its reports together. */
public final class TraceIdGenerator {
  private TraceIdGenerator() {
  }

  public static String generate(String appId, String posId, String deviceId) {
    String seed = appId + "|" + posId + "|" + deviceId + "|" + System.nanoTime();
    try {
      byte[] digest = MessageDigest.getInstance("MD5").digest(seed.getBytes("UTF-8"));
      StringBuilder sb = new StringBuilder();
      for (byte b : digest) {
        // Masking with 0xff gives each byte exactly two hex digits, so the token has 32
        // characters.
        sb.append(String.format("%02x", b & 0xff));
      }
      return sb.toString();
    } catch (Exception e) {
      return Integer.toHexString(seed.hashCode());
    }
  }
}
