/*
 * Describes one piece of playable content, such as a live channel or a video, with its cover,
 * titles, counts, creator, strategy data and grouping. The type checks come from BlockVideoInfo.
 * The author and strategy objects are created on first access, so their getters never return null.
 * Share images fall back in a fixed order: the item's own cover first, then a server-configured
 * image, and then a built-in default.
 */
package org.evvovo.v4.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import org.brisarex.yuntu.bean.StrategyInfoEntity;
import org.evvovo.v3.model.ServerConfigForShareGift;

/**
 * 视频基础信息
 */
public class BaseVideoInfo extends BlockVideoInfo implements Serializable {

    public String coverUrl; //直播封面
    public String title;    // 标题
    public String showDuration;//视频时长
    public String onlineNum;//在线数量
    public String platform; // 平台标识
    public int watchCount;     //观看数量
    public int tvId;           //视频 id
    public String  tvName; //直播名字
    private boolean alreadyCollect;//是否已经收藏
    public String pid;//回看的id
    public long et;
    public long st;

    private Object gotoView; //点击跳转链接
    private AuthorInfoEntity authorInfo; //网红详情
    private StrategyInfoEntity strategyInfo;


    public String guideUrl; // 推荐位配置的引流位WEB地址
    public String backUrl; // 推荐位配置的回流位WEB地址

    //*  是否已经上报 （数据上报）
    public boolean isExposured;
    /**
     * A separate flag from isExposured, so the two kinds of reporting are tracked on their own.
     */
    public boolean isReportExposured;  // 是否已经上报大数据


    // 推荐 分组 左侧图提示左上角
    public RecommendGroupEntity group;

    /**
     * Defaults to true, so items show the program guide unless it is turned off.
     */
    public boolean showEpg = true;

    public boolean isBackLive(){
        // Any non-empty pid marks the item as a replay.
        return !TextUtils.isEmpty(pid);
    }

    //* 是否已经收藏
    public boolean isAlreadyCollect() {
        return alreadyCollect;
    }

    public List<ProgramCollectionEntity.Program> programs;


    //* 设置是否已经收藏
    public void setAlreadyCollect(boolean alreadyCollect) {
        this.alreadyCollect = alreadyCollect;
    }

    //* 是否拥有平台标识
    public boolean hasPlatform(){
        return !TextUtils.isEmpty(platform);
    }

    public List<ProgramCollectionEntity.Program> programCollection;

    //* 获取 author info 网红信息
    public AuthorInfoEntity getAuthorInfo() {
        if (authorInfo == null) {
            // Creates an empty profile the first time it is read, so callers never get null. The
            // empty profile has no uid, so isEmpty reports true for it.
            authorInfo = new AuthorInfoEntity();
        }
        return authorInfo;
    }

    //* 是否拥有网红信息
    public boolean hasAuthor() {
        // Because of the lazy getter, calling this on an item with no author still leaves an empty
        // author object attached.
        return !TextUtils.isEmpty(getAuthorInfo().uid);
    }

    //* 是否拥有 视频时长
    public boolean hasShowDuration() {
        // Live channels never report a duration, even if showDuration holds text.
        return !isChannel() && !TextUtils.isEmpty(showDuration);
    }

    //* 获取 strategy info 策略信息
    public StrategyInfoEntity getStrategyInfo() {
        if (strategyInfo == null) {
            strategyInfo = new StrategyInfoEntity();
        }
        return strategyInfo;
    }

    //* 是否拥有策略信息
    public boolean hasStrategyInfo() {
        // Any one of the three strategy fields being non-empty is enough. Like the author check,
        // this creates an empty strategy object if none existed.
        return !TextUtils.isEmpty(getStrategyInfo().strategyId) || !TextUtils.isEmpty(getStrategyInfo().recStyle) || !TextUtils.isEmpty(getStrategyInfo().recStrategy);
    }

    //* 获取分享信息
    public String getShareUrl() {
        // The item's own cover is used first, then the server-configured share image, and then a
        // built-in default, so this never returns null or an empty string.
        if (!TextUtils.isEmpty(coverUrl)) {
            return coverUrl;
        }

        String newCoverUrl = ServerConfigForShareGift.getConfig().getShare_gift_img_url();
        if (!TextUtils.isEmpty(newCoverUrl)) {
            return newCoverUrl;
        }

        // 默认分享图片
        return "http://cdn.example/share/img/icon2.png";
    }

    @Override
    public String toString() {
        // Leaves out several fields, such as platform, tvId, pid and the program lists.
        return "BaseVideoInfo{" +
                "contentId=" + contentId +
                ", contentType=" + contentType +
                ", coverUrl='" + coverUrl + '\'' +
                ", title='" + title + '\'' +
                ", showDuration='" + showDuration + '\'' +
                ", onlineNum='" + onlineNum + '\'' +
                ", watchCount=" + watchCount +
                ", tvName='" + tvName + '\'' +
                ", alreadyCollect=" + alreadyCollect +
                ", showEpg=" + showEpg +
                ", authorInfo=" + authorInfo +
                ", strategyInfo=" + strategyInfo +
                ", gotoView=" + gotoView +
                ", group=" + group +
                '}';
    }
}
