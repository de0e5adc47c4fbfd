package com.kwai.adclient.kscommerciallogger.model;

/** Stand-in for an internal of the Kuaishou (KS) ad SDK's commercial logger (not served): a log event's sub-business. */
public class b {
  private String value;

  public String getValue() {
    return value;
  }
}
