/*
 * Abstract base for banner ads; each subclass frees its own views in destroyAds.
 */
package org.evvovo.v3.ads.banner;

public  abstract class  BannerAds {
    public abstract void destroyAds();
}
