package cn.jpush.android.ups;

import android.content.Context;

/** Stand-in for the JPush / JCore Android SDK (not served): push stays off (no push service here), so the callback gets no token and a failure code. */
public final class JPushUPSManager {
  private JPushUPSManager() {
  }

  public static void turnOnPush(Context context, UPSTurnCallBack callback) {
    if (callback != null) {
      callback.onResult(new TokenResult(null, -1));
    }
  }

  public static void turnOffPush(Context context, UPSTurnCallBack callback) {
    if (callback != null) {
      callback.onResult(new TokenResult(null, -1));
    }
  }
}
