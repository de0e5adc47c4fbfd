package com.baidu.mobads.sdk.api;

import android.content.Context;
import java.util.List;

/** Stand-in for the Baidu Mobads ad SDK (not served): native feed requests, answered "no ad" through onNoAd. */
public class BaiduNativeManager {
  public interface FeedAdListener {
    void onNativeLoad(List<NativeResponse> list);

    void onNativeFail(int code, String message, NativeResponse response);

    void onNoAd(int code, String message, NativeResponse response);

    void onLpClosed();

    void onVideoDownloadSuccess();

    void onVideoDownloadFailed();
  }

  private final String adPlaceId;

  public BaiduNativeManager(Context context, String adPlaceId) {
    this.adPlaceId = adPlaceId;
  }

  public void loadFeedAd(RequestParameters params, FeedAdListener listener) {
    NoAd.post(() -> listener.onNoAd(NoAd.CODE, NoAd.MESSAGE, null));
  }
}
