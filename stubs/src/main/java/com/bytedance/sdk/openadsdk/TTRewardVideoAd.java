package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import com.bytedance.sdk.openadsdk.mediation.MediationManager;

/** Stand-in for the Pangle (CSJ) ad SDK with GroMore mediation (not served): a loaded rewarded video (none is ever loaded here). */
public interface TTRewardVideoAd {
  interface RewardAdInteractionListener {
    default void onAdShow() {
    }

    default void onAdVideoBarClick() {
    }

    default void onAdClose() {
    }

    default void onVideoComplete() {
    }

    default void onVideoError() {
    }

    default void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode,
        String errorMsg) {
    }

    default void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
    }

    default void onSkippedVideo() {
    }
  }

  void setRewardAdInteractionListener(RewardAdInteractionListener listener);

  void setDownloadListener(TTAppDownloadListener listener);

  void showRewardVideoAd(Activity activity);

  long getExpirationTimestamp();

  MediationManager getMediationManager();
}
