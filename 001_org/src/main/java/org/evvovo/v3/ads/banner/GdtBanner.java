/*
 * Wraps a UnifiedBannerView so it can be torn down through the BannerAds contract.
 */
package org.evvovo.v3.ads.banner;

import com.qq.e.ads.banner2.UnifiedBannerView;

public class GdtBanner extends BannerAds{

    UnifiedBannerView banner;

    public GdtBanner(UnifiedBannerView banner) {
        this.banner = banner;
    }

    @Override
    public void destroyAds() {
        // Child views are removed first, then the banner view itself is destroyed.
        banner.removeAllViews();
        banner.destroy();
    }

}
