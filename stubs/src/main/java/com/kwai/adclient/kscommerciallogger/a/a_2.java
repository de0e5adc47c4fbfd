package com.kwai.adclient.kscommerciallogger.a;

/** Stand-in for an internal of the Kuaishou (KS) ad SDK's commercial logger (not served): its report settings. */
public class a_2 {
}
