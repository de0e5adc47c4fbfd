package com.kwad.sdk.utils.a;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for an internal of the Kuaishou (KS) ad SDK (not served): a byte buffer with a position, writing
 * and reading lengths as unsigned 7-bit varints (-1 takes five bytes) and strings as UTF-8.
 */
public class b {
  public byte[] aXo;
  public int position;

  public b(int size) {
    this(new byte[size], 0);
  }

  public b(byte[] data, int offset) {
    aXo = data;
    position = offset;
  }

  /** bytes of the string in UTF-8 */
  public static int hr(String str) {
    return str.getBytes(StandardCharsets.UTF_8).length;
  }

  /** bytes that eo takes for this length */
  public static int ep(int length) {
    int size = 1;
    while ((length & ~0x7f) != 0) {
      length >>>= 7;
      size++;
    }
    return size;
  }

  public void eo(int length) {
    while ((length & ~0x7f) != 0) {
      aXo[position++] = (byte) ((length & 0x7f) | 0x80);
      length >>>= 7;
    }
    aXo[position++] = (byte) length;
  }

  /** the length written by eo */
  public int PH() {
    int value = 0;
    for (int shift = 0; shift < 35; shift += 7) {
      byte part = aXo[position++];
      value |= (part & 0x7f) << shift;
      if ((part & 0x80) == 0) {
        break;
      }
    }
    return value;
  }

  public void hq(String str) {
    byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
    System.arraycopy(bytes, 0, aXo, position, bytes.length);
    position += bytes.length;
  }

  /** the next length bytes as UTF-8; null for a negative length */
  public String getString(int length) {
    if (length < 0) {
      return null;
    }
    String str = new String(aXo, position, length, StandardCharsets.UTF_8);
    position += length;
    return str;
  }
}
