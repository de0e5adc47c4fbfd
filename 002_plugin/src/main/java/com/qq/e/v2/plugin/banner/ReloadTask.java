/*
 * Refresh step run by BannerAdView's countdown. It moves to the main thread before it reads the
 * screen, the window and the banner state. If it cannot refresh, it calls start() on the same
 * countdown that ran it, which onAdReady created before starting it.
 */
package com.qq.e.v2.plugin.banner;

import android.content.Context;
import android.os.PowerManager;
import android.view.View;

import com.qq.e.v2.plugin.util.WebViewState;

final class ReloadTask implements Runnable {
  final BannerAdView bannerView;

  ReloadTask(BannerAdView bannerView) {
    this.bannerView = bannerView;
  }

  public final void run() {
    bannerView.mainHandler.post(new Runnable() {
      public final void run() {
        PowerManager powerManager =
            (PowerManager) bannerView.context.getSystemService(Context.POWER_SERVICE);
        boolean isScreenOn = powerManager.isScreenOn();
        boolean isShown = bannerView.getWindowVisibility() == View.VISIBLE;
        // 亮屏、可见且未展开时才刷新广告，否则重新计时
        if (!isScreenOn || !isShown || bannerView.state == WebViewState.OPENOVERLAY) {
          bannerView.expandHelper.start();
        } else {
          bannerView.loadAd();
        }
      }
    });
  }
}
