package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle (CSJ) ad SDK with GroMore mediation (not served): why a splash request failed. */
public abstract class CSJAdError {
  public abstract int getCode();

  public abstract String getMsg();
}
