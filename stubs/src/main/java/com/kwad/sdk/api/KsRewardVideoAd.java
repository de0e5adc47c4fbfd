package com.kwad.sdk.api;

import android.app.Activity;
import java.util.Map;

/** Stand-in for the Kuaishou (KS) ad SDK (not served): a loaded rewarded video (none is ever loaded here). */
public interface KsRewardVideoAd {
  interface RewardAdInteractionListener {
    default void onAdClicked() {
    }

    default void onPageDismiss() {
    }

    default void onVideoPlayError(int code, int extra) {
    }

    default void onVideoPlayEnd() {
    }

    default void onVideoSkipToEnd(long playDuration) {
    }

    default void onVideoPlayStart() {
    }

    default void onRewardVerify() {
    }

    default void onRewardVerify(Map<String, Object> extraInfo) {
    }

    default void onRewardStepVerify(int taskType, int currentTaskStatus) {
    }

    default void onExtraRewardVerify(int extraRewardType) {
    }
  }

  boolean isAdEnable();

  void setRewardAdInteractionListener(RewardAdInteractionListener listener);

  void showRewardVideoAd(Activity activity, KsVideoPlayConfig config);
}
