package com.kwad.sdk.api;

/** Stand-in for the Kuaishou (KS) ad SDK (not served): a loaded native ad (none is ever loaded here). */
public interface KsNativeAd {
  int getMaterialType();

  int getInteractionType();
}
