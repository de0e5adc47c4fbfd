package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import com.bytedance.sdk.openadsdk.mediation.MediationManager;

/** Stand-in for the Pangle (CSJ) ad SDK with GroMore mediation (not served): a loaded full-screen video (none is ever loaded here). */
public interface TTFullScreenVideoAd {
  interface FullScreenVideoAdInteractionListener {
    default void onAdShow() {
    }

    default void onAdVideoBarClick() {
    }

    default void onAdClose() {
    }

    default void onVideoComplete() {
    }

    default void onSkippedVideo() {
    }
  }

  void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

  void showFullScreenVideoAd(Activity activity);

  MediationManager getMediationManager();
}
