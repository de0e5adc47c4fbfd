package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle (CSJ) ad SDK with GroMore mediation (not served): a loaded draw (full-screen feed) ad (none is ever loaded here). */
public interface TTDrawFeedAd extends TTFeedAd {
}
