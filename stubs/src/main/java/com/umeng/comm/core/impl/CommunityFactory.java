package com.umeng.comm.core.impl;

import android.content.Context;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.utils.ResFinder;

/** Stand-in for the Umeng Community SDK (discontinued, not served): the one community SDK. */
public final class CommunityFactory {
  private static final CommunitySDK SDK = new CommunitySDK();

  private CommunityFactory() {
  }

  public static CommunitySDK getCommSDK(Context context) {
    ResFinder.initContext(context);
    return SDK;
  }
}
