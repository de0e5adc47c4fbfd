/*
 * Live video item built on BaseVideoInfo. The constructors that take a channel id set the content
 * type to live, and playType sorts the item into one of three play modes. hasBlock combines a
 * private flag with a block configuration that is checked through Utils.checkBlockItem.
 */
package org.evvovo.v4.bean;

import android.text.TextUtils;

import java.io.Serializable;

import org.evvovo.v4.emum.LivePlayType;
import org.evvovo.v4.emum.VideoContentType;
import org.melvetor.danmaku.helper.Utils;

public class VideoLiveEntity extends BaseVideoInfo implements Serializable {
    public boolean hasLiveTip = true;
    public LivePlayType playType;

    public String[] tags;
    public String tvLogo;

    /**
     * Boxed so that null means unset; in that case hasXiaoAiAd and blockXiaoAiAd both return
     * false.
     */
    private Boolean showXaAd;


    public boolean hasXiaoAiAd() {
        return showXaAd != null && showXaAd;
    }

    public boolean blockXiaoAiAd() {
        return showXaAd != null && !showXaAd;
    }

    public VideoLiveEntity(int channelId) {
        this.contentId = channelId;
        this.contentType = VideoContentType.live;
    }

    public VideoLiveEntity(int channelId, long beginTime, long endTime, String title) {
        this.contentId = channelId;
        this.st = beginTime;
        this.et = endTime;
        this.contentType = VideoContentType.live;
        this.title = title;
    }


    /**
     * Leaves contentType unset, unlike the other two constructors.
     */
    public VideoLiveEntity() {

    }

    private boolean hasBlock;

    private BlockConfEntity blockConf;

    public boolean hasBlock() {
        if (hasBlock) {
            if (blockConf != null) {
                // minExp and minPoints must both be positive and area non-empty before
                // checkBlockItem is called. For example, minExp 0 returns false without calling
                // it.
                if (blockConf.minExp > 0 && blockConf.minPoints > 0 && !TextUtils.isEmpty(blockConf.area)
                        && Utils.checkBlockItem(blockConf.area, blockConf.minPoints, blockConf.minExp)) {
                    return true;
                }
            }
        }
        return false;
    }

    public BaseVideoInfo getBlockVideo() {
        // Returns blockConf whether or not hasBlock is true; it may be null.
        return blockConf;
    }


    public boolean isOnlineLive() {
        return playType == LivePlayType.live;
    }

    public boolean isDfLive() {
        return playType == LivePlayType.df_live;
    }

    public boolean isLunBo() {
        return playType == LivePlayType.carouse;
    }
}
