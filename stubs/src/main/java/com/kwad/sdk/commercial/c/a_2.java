package com.kwad.sdk.commercial.c;

/** Stand-in for an internal of the Kuaishou (KS) ad SDK (not served): base type of the SDK's report records. */
public class a_2 {
}
