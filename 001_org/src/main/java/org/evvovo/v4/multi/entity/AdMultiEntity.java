/*
 * Base for ad list items: it holds a native ad and a tag and classifies the ad by its concrete
 * class. It leaves getItemType to subclasses.
 */
package org.evvovo.v4.multi.entity;

import org.evvovo.v3.ads.NativeAds;
import org.evvovo.v3.ads.impl.Gdt20AdItem;
import org.evvovo.v3.ads.impl.GdtAdExpressItem;
import org.evvovo.v3.ads.impl.KSNativeAdItem;
import org.evvovo.v3.ads.impl.TTAdNewItem;
import org.evvovo.v3.ads.impl.TTExpressAdItem;
import org.evvovo.v4.multi.MultipleItem;

public abstract class AdMultiEntity extends MultipleItem {

    public NativeAds nativeAd;

    //在某处特殊标记
    public String tag;

    /**
     * True only for TTAdNewItem, Gdt20AdItem and KSNativeAdItem instances; false when nativeAd is
     * null.
     */
    public boolean isGdt2OrTTNew() {
        return nativeAd != null &&
                (nativeAd instanceof TTAdNewItem
                        || nativeAd instanceof Gdt20AdItem
                        || nativeAd instanceof KSNativeAdItem);
    }

    /**
     * True only for TTExpressAdItem and GdtAdExpressItem instances; false when nativeAd is null.
     */
    public boolean isExpress() {
        return nativeAd != null && (nativeAd instanceof TTExpressAdItem
                || nativeAd instanceof GdtAdExpressItem);
    }

    public AdMultiEntity(NativeAds nativeAd,String tag) {
        this.nativeAd = nativeAd;
        this.tag = tag;
    }



    @Override
    public float getSpanSize() {
        return 1;
    }
}
