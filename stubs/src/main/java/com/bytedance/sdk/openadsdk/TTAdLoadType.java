package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle (CSJ) ad SDK with GroMore mediation (not served): whether a request is a load or a preload. */
public enum TTAdLoadType {
  UNKNOWN, LOAD, PRELOAD
}
