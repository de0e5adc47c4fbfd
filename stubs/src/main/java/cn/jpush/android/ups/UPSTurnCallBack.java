package cn.jpush.android.ups;

/** Stand-in for the JPush / JCore Android SDK (not served): callback of {@link JPushUPSManager#turnOnPush}. */
public interface UPSTurnCallBack {
  void onResult(TokenResult result);
}
