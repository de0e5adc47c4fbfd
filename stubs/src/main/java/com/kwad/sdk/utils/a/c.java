package com.kwad.sdk.utils.a;

/** Stand-in for an internal of the Kuaishou (KS) ad SDK (not served): the key-value store's value codecs. */
public class c {

  /** turns one stored value into bytes and back; named by its type */
  public interface b {
    Object g(byte[] data, int offset, int length);

    byte[] m(Object obj);

    String Qb();
  }
}
