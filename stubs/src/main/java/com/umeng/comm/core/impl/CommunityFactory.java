package com.umeng.comm.core.impl;

import android.content.Context;
import com.umeng.comm.core.CommunitySDK;

/** Stand-in for the Umeng Community SDK (discontinued, not served): the one community SDK. */
public final class CommunityFactory {
  private static final CommunitySDK SDK = new CommunitySDK();

  private CommunityFactory() {
  }

  public static CommunitySDK getCommSDK(Context context) {
    return SDK;
  }
}
