/*
 * Wraps a TTDrawFeedAd and its TTFeedAdManager listener proxy in a VideoSmallEntity, so the ad and
 * its proxy can be passed wherever a VideoSmallEntity is accepted.
 */
package org.evvovo.v4.ad.manager;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

import org.evvovo.v4.bean.VideoSmallEntity;

public class FeedMap extends VideoSmallEntity {
    public TTDrawFeedAd ttDrawFeedAd;
    public TTFeedAdManager.TTDrawFeedAdListenerProxy feedProxy;
    public FeedMap(TTDrawFeedAd ttDrawFeedAd, TTFeedAdManager.TTDrawFeedAdListenerProxy feedProxy){
        this.ttDrawFeedAd=ttDrawFeedAd;
        this.feedProxy=feedProxy;
    }
}
