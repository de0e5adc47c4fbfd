package com.kwai.adclient.kscommerciallogger;

import org.json.JSONObject;

/** Stand-in for an internal of the Kuaishou (KS) ad SDK's commercial logger (not served): JSON helper. */
public final class b {
  private b() {
  }

  /** whether the object holds nothing */
  public static boolean z(JSONObject json) {
    return json == null || json.length() == 0;
  }
}
