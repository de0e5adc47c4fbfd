package com.kwad.sdk.api;

/** Stand-in for the Kuaishou (KS) ad SDK (not served): a loaded feed ad (none is ever loaded here). */
public interface KsFeedAd {
}
