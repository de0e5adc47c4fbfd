package com.umeng.comm.core.sdkmanager;

import com.umeng.comm.core.push.Pushable;

/** Stand-in for the Umeng Community SDK (discontinued, not served): the push channel in use (an on/off switch here). */
public final class PushSDKManager {
  private static final PushSDKManager INSTANCE = new PushSDKManager();
  private boolean enabled;
  private final Pushable current = new Pushable() {
    @Override
    public void enable() {
      enabled = true;
    }

    @Override
    public void disable() {
      enabled = false;
    }
  };

  public static PushSDKManager getInstance() {
    return INSTANCE;
  }

  public Pushable getCurrentSDK() {
    return current;
  }
}
