package org.evvovo.v3.srcparser;

/**
 * Stand-in for the CNTV stream-address signer (its key and scheme are CNTV's and not in the
 * checkout): no signature is added, the address is handed back as given (null stays null), so a
 * stream that needs CNTV's signature is refused by its server.
 */
public final class CntvUrlAuth {
  private static final CntvUrlAuth INSTANCE = new CntvUrlAuth();

  private CntvUrlAuth() {}

  public static CntvUrlAuth get() {
    return INSTANCE;
  }

  public String urlAuth(String url) {
    return url;
  }
}
