/*
 * Sets the content type and content id that every video item carries, and answers type and
 * visibility questions about them. The type checks compare contentType with VideoContentType
 * constants. The block, DIY, static-frame and hidden checks pass contentId to the singleton
 * helpers. DIY and block also apply when the type is unknown, while the static-frame and hidden
 * checks apply only to live channels.
 */
package org.evvovo.v4.bean;

import java.io.Serializable;

import org.evvovo.v4.emum.VideoContentType;
import org.evvovo.v4.utils.BlockHelper;
import org.evvovo.v4.utils.DiyHelper;
import org.melvetor.danmaku.helper.AdsHelper;

/**
 * 基础的视频信息 主要解决区分视频类型以及部分判断处理
 */
public class BlockVideoInfo implements Serializable {

    public VideoContentType contentType; //内容类型
    public int contentId;      //内容的 id

    public VideoLiveEntity getChannelEntity() {
        // Valid only when the object really is a VideoLiveEntity. Otherwise the cast throws a
        // ClassCastException, and the same holds for the two getters below with their own types.
        return (VideoLiveEntity) this;
    }

    public VideoShortEntity getShortEntity() {
        return (VideoShortEntity) this;
    }

    public VideoSmallEntity getSmallEntity() {
        return (VideoSmallEntity) this;
    }

    /**
     * @return 判断此视频是直播
     */
    public boolean isChannel() {
        // The constant is on the left, so a null contentType gives false rather than throwing.
        return VideoContentType.live.equals(contentType);
    }

    /**
     * @return 判断此视频是竖屏短视频
     */
    public boolean isShortVideo() {
        return VideoContentType.short_video.equals(contentType);
    }

    /**
     * @return 判断此视频是小视频
     */
    public boolean isSmallVideo() {
        return VideoContentType.small_video.equals(contentType);
    }

    /**
     * @return 判断此视频是横屏节目集
     */
    public boolean isProgramCollection() {
        return VideoContentType.program_collection.equals(contentType);
    }

    /**
     * @return 判断此视频为短视频
     */
    public boolean isVideo() {
        // True for both vertical short videos and small videos, but not for program collections.
        return isShortVideo() || isSmallVideo();
    }

    /**
     * @return 判断此视频是diy
     */
    public boolean isDiy() {
        // A null contentType is treated like a live channel, so items with an unknown type are
        // still checked against the DIY list.
        return (isChannel() || contentType == null) && DiyHelper.getInstance().isDiyChannel(contentId);
    }

    /**
     * @return 判断此视频是否被屏蔽
     */
    public boolean isBlock() {
        // Items with a null type are also checked against the block list, as in isDiy.
        return (isChannel() || contentType == null) && BlockHelper.getInstance().hasBlock(contentId);
    }

    /**
     * @return 判断此视频是否为定帧画面
     */
    public boolean isStaticFrame() {
        return isChannel() && BlockHelper.getInstance().isStaticFrame(contentId);
    }

    /**
     * @return 判断此视频是否需要隐藏列表
     */
    public boolean isHiddenList() {
        // A channel is hidden if it is on the hidden list, or if ads are blocked and the
        // audit-mode rule hides it. The audit check runs only when AdsHelper.isBlockAds() is true.
        return isChannel() && (BlockHelper.getInstance().isHiddenList(contentId) || (AdsHelper.isBlockAds() && BlockHelper.getInstance().isHiddenByAuditMode(contentId)));
    }

    /**
     * @return 判断此视频是否需要在收藏中隐藏
     */
    public boolean isHiddenFav() {
        return isChannel() && BlockHelper.getInstance().isHiddenFav(contentId);
    }

}
