package com.bytedance.sdk.openadsdk.mediation;

/** Stand-in for the Pangle (CSJ) ad SDK with GroMore mediation (not served): the mediation details of a loaded ad. */
public interface MediationManager {
  boolean isExpress();
}
