/*
 * Handles the native ad result for a GameFragment by writing straight into its fields. On success
 * the first ad becomes ad and is turned into an EPGItem with -100 in its second argument, and the
 * ad view is refreshed. On an empty list or a failure, the entry at adPos is removed from
 * itemBeans and the list is redrawn, unless adPos is -1.
 */
package org.evvovo.v3.fragment.recommend;

import java.util.List;

import org.evvovo.v3.ads.NativeAds;
import org.evvovo.v3.ads.NativeAdsCallbacks;
import org.melvetor.danmaku.db.EPGItem;

class GameFragmentClosure implements NativeAdsCallbacks {
    final GameFragment gameFragment;

    GameFragmentClosure(GameFragment gameFragment) {
        this.gameFragment = gameFragment;
    }

    @Override
    public void onSuccess(List<NativeAds> list) {
        // Only the first ad is used; any others are ignored.
        if (list.size() > 0) {
            gameFragment.ad = list.get(0);
            gameFragment.adsEpg = new EPGItem(gameFragment.ad.getTitle(), -100, gameFragment.ad.getDesc(), gameFragment.ad.getDesc(), 0L, 0L, 0, gameFragment.ad.getImg(), "", 0.0, "", "", gameFragment.ad.getIcon(), 0, 1, "","");
            gameFragment.updateAdsView();
        } else {
            if (gameFragment.adPos != -1) {
                gameFragment.itemBeans.remove(gameFragment.adPos);
                gameFragment.updateViewWithAds();
            }

        }
    }

    @Override
    public void onFailed(String msg) {
        if (gameFragment.adPos != -1) {
            gameFragment.itemBeans.remove(gameFragment.adPos);
            gameFragment.updateViewWithAds();
        }
    }
}
