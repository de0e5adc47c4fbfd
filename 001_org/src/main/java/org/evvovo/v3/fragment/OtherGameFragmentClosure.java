/*
 * Receives the result of a native-ad request for an OtherGameFragment and writes straight into
 * that fragment's state. On a non-empty result it takes the first ad, wraps its text and images in
 * an EPGItem and redraws the ad view. On an empty result or a failure, it removes the reserved ad
 * slot from the list and redraws, but only if a slot was reserved.
 */
package org.evvovo.v3.fragment;

import java.util.List;

import org.evvovo.v3.ads.NativeAds;
import org.evvovo.v3.ads.NativeAdsCallbacks;
import org.melvetor.danmaku.db.EPGItem;

class OtherGameFragmentClosure implements NativeAdsCallbacks {
    final OtherGameFragment fragment;

    OtherGameFragmentClosure(OtherGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<NativeAds> adsList) {
        // Only the first ad is used; any others in the list are ignored.
        if (adsList.size() > 0) {
            this.fragment.ad = adsList.get(0);
            // The ad's description fills two arguments. The ad's image and icon go into EPGItem's
            // image and icon positions, and the rest are fixed values.
            this.fragment.adsEpg = new EPGItem(this.fragment.ad.getTitle(), -100, this.fragment.ad.getDesc(), this.fragment.ad.getDesc(), 0L, 0L, 0, this.fragment.ad.getImg(), "", 0.0d, "", "", this.fragment.ad.getIcon(), 0, 1, "", "");
            this.fragment.updateAdsView();
        } else if (this.fragment.adPos != -1) {
            this.fragment.itemBeans.remove(this.fragment.adPos);
            this.fragment.updateViewWithAds();
        }
    }

    @Override
    public void onFailed(String error) {
        // The same cleanup as the empty-result case: the placeholder at adPos is removed and the
        // list is redrawn without an ad.
        if (this.fragment.adPos != -1) {
            this.fragment.itemBeans.remove(this.fragment.adPos);
            this.fragment.updateViewWithAds();
        }
    }
}
