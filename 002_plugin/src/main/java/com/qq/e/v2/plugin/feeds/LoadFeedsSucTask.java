package com.qq.e.v2.plugin.feeds;

import android.view.View;

import com.qq.e.feedsad.FeedsADSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes a view for each loaded ad (the app's own view in a CustomFeedsViewContainer when it gave a
 * builder, else a FeedsAdView) and hands them to the loader's listener.
 */
final class LoadFeedsSucTask implements Runnable {
  private final FeedsAdLoader loader;
  private final FeedsResponse response;
  private final FeedsADSetting setting;

  LoadFeedsSucTask(FeedsAdLoader loader, FeedsResponse response, FeedsADSetting setting) {
    this.loader = loader;
    this.response = response;
    this.setting = setting;
  }

  @Override
  public void run() {
    List<View> views = new ArrayList<View>();
    for (FeedsAdData ad : response.ads) {
      // The builder is checked once per ad. Each ad gets its own container or its own FeedsAdView.
      if (loader.getViewBuilder() != null) {
        CustomFeedsViewContainer container = new CustomFeedsViewContainer(loader.getContext());
        container.bindAd(loader.getViewBuilder().buildView(loader.getContext(), ad.getData().optJSONObject("data")), ad);
        views.add(container);
      } else {
        FeedsAdView view = new FeedsAdView(loader.getContext(), setting, loader.getAppId(),
            loader.getPosId(), ad.getTraceId(), null);
        view.loadAd(ad.getData().optJSONObject("data"));
        views.add(view);
      }
    }
    // This is called even when no ad came, with an empty list.
    loader.notifyADLoaded(views);
  }
}
