/*
 * Touch listener on the MRAID banner's web view. When a finger lifts while the controller is in
 * the "default" state, it sets the controller's ad type to banner and reports a click. It returns
 * false, so the web view still handles every touch itself.
 */
package com.qq.e.v2.plugin.banner;

import android.view.MotionEvent;
import android.view.View;

import com.qq.e.v2.plugin.util.AdType;

final class OverlayTouchListener implements View.OnTouchListener {
  private MraidBannerAd owner;

  OverlayTouchListener(MraidBannerAd owner) {
    this.owner = owner;
  }

  public final boolean onTouch(View v, MotionEvent ev) {
    switch (ev.getAction()) {
      case MotionEvent.ACTION_UP:
        if (owner.webView.getMraidController().getState() == "default") {
          owner.webView.getMraidController().setAdType(AdType.BANNER);

          if (owner.listener != null) {
            owner.listener.onAdClicked(owner);
          }
        }
        break;
    }
    return false;
  }
}
