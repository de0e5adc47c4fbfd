/*
 * Handles the native ad result for a SportFragment in the same way as the game version. On success
 * the first ad is stored and converted into an EPGItem carrying -100, and then updateAdsView runs.
 * On an empty list or a failure, the item at adPos is removed from itemBeans and updateViewWithAds
 * runs, but only when adPos is not -1.
 */
package org.evvovo.v3.fragment.recommend;

import java.util.List;

import org.evvovo.v3.ads.NativeAds;
import org.evvovo.v3.ads.NativeAdsCallbacks;
import org.melvetor.danmaku.db.EPGItem;

class SportFragmentClosure implements NativeAdsCallbacks {
    final SportFragment sportFragment;

    SportFragmentClosure(SportFragment sportFragment) {
        this.sportFragment = sportFragment;
    }

    @Override
    public void onSuccess(List<NativeAds> list) {
        // Ads after the first are dropped.
        if (list.size() > 0) {
            sportFragment.ad = list.get(0);
            sportFragment.adsEpg = new EPGItem(sportFragment.ad.getTitle(), -100, sportFragment.ad.getDesc(), sportFragment.ad.getDesc(), 0L, 0L, 0, sportFragment.ad.getImg(), "", 0.0, "", "", sportFragment.ad.getIcon(), 0, 1, "","");
            sportFragment.updateAdsView();
        } else {
            if (sportFragment.adPos != -1) {
                sportFragment.itemBeans.remove(sportFragment.adPos);
                sportFragment.updateViewWithAds();
            }

        }
    }

    @Override
    public void onFailed(String msg) {
        if (sportFragment.adPos != -1) {
            sportFragment.itemBeans.remove(sportFragment.adPos);
            sportFragment.updateViewWithAds();
        }
    }
}
