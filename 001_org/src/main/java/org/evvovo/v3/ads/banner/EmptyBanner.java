/*
 * A banner that holds no ad or views, so destroyAds has nothing to free.
 */
package org.evvovo.v3.ads.banner;

public class EmptyBanner extends BannerAds{

    @Override
    public void destroyAds() {
    }
}
