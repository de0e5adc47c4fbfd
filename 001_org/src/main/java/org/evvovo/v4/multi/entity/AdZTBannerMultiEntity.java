/*
 * Wraps a list of navigation items as a banner ad row of type Multi_Ad_banner, which reports no
 * data while ads are blocked.
 */
package org.evvovo.v4.multi.entity;

import java.util.List;

import org.evvovo.v4.multi.MultipleItem;
import org.melvetor.danmaku.db.NavigationItem;
import org.melvetor.danmaku.helper.AdsHelper;

public class AdZTBannerMultiEntity extends MultipleItem {

    public List<NavigationItem> data;

    @Override
    public boolean hasData() {
        // False when ads are blocked, or when the list is null or empty.
        return !AdsHelper.isBlockAds()&&data != null && data.size() > 0;
    }

    public AdZTBannerMultiEntity(List<NavigationItem> data) {
        this.data = data;
    }

    @Override
    public int getItemType() {
        return MultipleItem.Multi_Ad_banner;
    }

    @Override
    public float getSpanSize() {
        return 1;
    }
}
