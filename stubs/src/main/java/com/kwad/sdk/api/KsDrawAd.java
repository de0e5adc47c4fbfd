package com.kwad.sdk.api;

/** Stand-in for the Kuaishou (KS) ad SDK (not served): a loaded draw ad (none is ever loaded here). */
public interface KsDrawAd {
}
