/*
 * Close-button click handler for an MRAID banner. It reports the banner as closed to its pop
 * controller, if one is set.
 */
package com.qq.e.v2.plugin.banner;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
  private MraidBannerAd owner;

  CloseClickListener(MraidBannerAd owner) {
    this.owner = owner;
  }

  public final void onClick(View v) {
    if (owner.listener != null) {
      owner.listener.onAdClosed(owner);
    }
  }
}
