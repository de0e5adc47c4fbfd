package com.bytedance.sdk.openadsdk.mediation.init;

/** Stand-in for the Pangle (CSJ) ad SDK with GroMore mediation (not served): the mediation set-up. */
public interface IMediationConfig {
}
