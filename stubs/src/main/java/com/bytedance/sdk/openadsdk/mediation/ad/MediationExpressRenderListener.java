package com.bytedance.sdk.openadsdk.mediation.ad;

import android.view.View;

/** Stand-in for the Pangle (CSJ) ad SDK with GroMore mediation (not served): render events of a template feed ad. */
public interface MediationExpressRenderListener {
  default void onRenderFail(View view, String msg, int code) {
  }

  default void onAdClick() {
  }

  default void onAdShow() {
  }

  default void onRenderSuccess(View view, float width, float height, boolean isExpress) {
  }
}
