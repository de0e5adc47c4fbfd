/*
 * Builds the big banner row. setNavigationItems filters the given items and setNativeAds stores ad
 * objects. Each setter then rebuilds bannerList through treat, which copies the filtered items and
 * may insert one ad at the server-configured index. Because both setters rebuild from scratch,
 * they can be called in either order, and bannerList reflects the latest pair of inputs. Until
 * setNativeAds supplies an ad, the ad slot falls back to the live-show ad from server config.
 */
package org.evvovo.v4.multi.entity;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.v3.ads.NativeAds;
import org.evvovo.v3.model.ServerConfigForChannellistLoveshow;
import org.evvovo.v3.model.ServerConfigForMeinvLive;
import org.evvovo.v4.multi.MultipleItem;
import org.melvetor.danmaku.db.NavigationItem;
import org.melvetor.danmaku.helper.AdsHelper;
import org.melvetor.danmaku.helper.CommonCache;

public class BigBannerMultiEntity extends MultipleItem {

    private List<NavigationItem> navigationItems = new ArrayList<>();

    /**
     * Keeps the caller's list itself and removes filtered entries from it in place, so the
     * caller's list changes too.
     */
    public void setNavigationItems(List<NavigationItem> navigationItems) {
        if (navigationItems == null) {
            navigationItems = new ArrayList<>();
        }
        this.navigationItems = navigationItems;


        // Walks backwards so that removing index i does not shift items not yet visited.
        for (int i = this.navigationItems.size() - 1; i >= 0; i--) {
            NavigationItem item = this.navigationItems.get(i);

            int type = item.getType();
            String appPkgName = item.getInfo6();

            //小游戏/APP 获取APP的包名// 并判断是否安装
            if (type == 18
                    || type == 14) {
                if (TextUtils.isEmpty(appPkgName) || !AppUtils.isAppInstalled(appPkgName)) {
                    this.navigationItems.remove(i);
                    continue;
                }
            }

            // Type 27 is dropped whenever the ServerConfigForMeinvLive showflag is off.
            if (type == 27) {
                if (!ServerConfigForMeinvLive.getConfig().showflag) {
                    this.navigationItems.remove(i);
                    continue;
                }
            }
        }

        treat();
    }

    public void setNativeAds(List<NativeAds> nativeAds) {
        this.nativeAds = nativeAds;

        treat();
    }

    public List<NavigationItem> getNavigationItems() {
        return navigationItems;
    }

    public List<NativeAds> getNativeAds() {
        return nativeAds;
    }

    private void treat() {
        bannerList.clear();
        bannerList.addAll(navigationItems);


        // An index equal to the list size appends the ad at the end. For example, with 3 items,
        // index 3 puts the ad fourth and index 4 adds no ad.
        int index = CommonCache.serverConfig.navigate_ad_index;

        if (index == -1) {
            //无广告
            return;
        }

        if (AdsHelper.isBlockAds()) {
            return;
        }

        if (index > bannerList.size()) {
            return;
        }

        NativeAds nativeAds = null;
        // Only the first native ad is used. The qualified name is needed because the local
        // variable shadows the field.
        if (BigBannerMultiEntity.this.nativeAds != null && BigBannerMultiEntity.this.nativeAds.size() > 0) {
            nativeAds = BigBannerMultiEntity.this.nativeAds.get(0);
        }

        if (nativeAds == null) {
            //使用直播广告兜底
            NavigationItem aItem = ServerConfigForChannellistLoveshow.getConfig().getLoveShowAd();
            if (aItem != null) {
                bannerList.add(index, aItem);
            }

            return;
        }


        NavigationItem aItem = new NavigationItem(nativeAds);
        bannerList.add(index, aItem);
    }

    private List<NavigationItem> bannerList = new ArrayList<>();

    public List<NavigationItem> getBannerList() {
        return bannerList;
    }


    /****************************数据******************************************/
    private List<NativeAds> nativeAds;

    @Override
    public int getItemType() {
        return MultipleItem.Multi_Big_Banner;
    }

    @Override
    public float getSpanSize() {
        return 1;
    }
}
