package com.kwai.adclient.kscommerciallogger.a;

/** Stand-in for an internal of the Kuaishou (KS) ad SDK's commercial logger (not served): where log lines go. */
public interface b {
  void L(String tag, String msg);
}
