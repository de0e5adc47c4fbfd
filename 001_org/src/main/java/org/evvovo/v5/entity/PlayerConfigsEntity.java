/*
 * Holds the player's settings as a mutable bean. Top-level ints and flags cover barrage login, two
 * ad intervals, comments and danmu, and four nested objects carry the high-quality preview,
 * high-quality ad, reward ad and enjoy card settings. Every method is a plain getter or setter
 * with no validation, so values come back exactly as stored. Fields without an initializer default
 * to 0, false or null, so the nested config objects are null until their setters run. Two nested
 * classes add isOpen(), which turns an int open field into a boolean by comparing it with 1.
 */
package org.evvovo.v5.entity;

import java.util.List;

public class PlayerConfigsEntity {

    /**
     * Kept as an int, not a boolean, and no accessor here maps it to a flag. Callers read the raw
     * number, and it is 0 when never set.
     */
    private int send_barrage_need_login;
    /**
     * Both interval values are stored without any unit, range or sign check, so zero or negative
     * values pass through unchanged to whoever reads them.
     */
    private int horizontal_switch_channel_ad_interval;
    private int refresh_bottom_ad_interval;
    private boolean commentIsOpen;
    private boolean danmuIsOpen;
    /**
     * An int code kept beside the danmuIsOpen flag. This class does not relate the two, so setting
     * one never changes the other.
     */
    private int danmuOpenLogicType;

    // 高清晰度资源预览设置
    private HighQualityPreviewConf highQualityPreview;
    // 高清晰度资源广告配置
    private HighQualityAd highQualityAd;

    // 激励广告配置
    private PlayerRewardAdConf playerRewardAdConf;

    // 权益卡配置
    private PlayerEnjoyCardConf playerEnjoyCardConf;
    /**
     * Stays null until setTabmode is called, because no default mode is supplied.
     */
    private String tabmode;

    public String getTabmode() {
        return tabmode;
    }

    public void setTabmode(String tabmode) {
        this.tabmode = tabmode;
    }

    public int getSend_barrage_need_login() {
        return send_barrage_need_login;
    }

    public void setSend_barrage_need_login(int send_barrage_need_login) {
        this.send_barrage_need_login = send_barrage_need_login;
    }

    public int getHorizontal_switch_channel_ad_interval() {
        return horizontal_switch_channel_ad_interval;
    }

    public void setHorizontal_switch_channel_ad_interval(int horizontal_switch_channel_ad_interval) {
        this.horizontal_switch_channel_ad_interval = horizontal_switch_channel_ad_interval;
    }

    public int getRefresh_bottom_ad_interval() {
        return refresh_bottom_ad_interval;
    }

    public void setRefresh_bottom_ad_interval(int refresh_bottom_ad_interval) {
        this.refresh_bottom_ad_interval = refresh_bottom_ad_interval;
    }

    public boolean isDanmuIsOpen() {
        return danmuIsOpen;
    }

    public void setDanmuIsOpen(boolean danmuIsOpen) {
        this.danmuIsOpen = danmuIsOpen;
    }

    public boolean isCommentIsOpen() {
        return commentIsOpen;
    }

    public void setCommentIsOpen(boolean commentIsOpen) {
        this.commentIsOpen = commentIsOpen;
    }

    public int getDanmuOpenLogicType() {
        return danmuOpenLogicType;
    }

    public void setDanmuOpenLogicType(int danmuOpenLogicType) {
        this.danmuOpenLogicType = danmuOpenLogicType;
    }

    /**
     * Returns the stored reference itself, with no copy, so edits made through it change this
     * config. The result is null until setHighQualityPreview supplies an object.
     */
    public HighQualityPreviewConf getHighQualityPreview() {
        return highQualityPreview;
    }

    public void setHighQualityPreview(HighQualityPreviewConf highQualityPreview) {
        this.highQualityPreview = highQualityPreview;
    }

    public HighQualityAd getHighQualityAd() {
        return highQualityAd;
    }

    public void setHighQualityAd(HighQualityAd highQualityAd) {
        this.highQualityAd = highQualityAd;
    }

    public PlayerRewardAdConf getPlayerRewardAdConf() {
        return playerRewardAdConf;
    }

    public void setPlayerRewardAdConf(PlayerRewardAdConf playerRewardAdConf) {
        this.playerRewardAdConf = playerRewardAdConf;
    }

    public PlayerEnjoyCardConf getPlayerEnjoyCardConf() {
        return playerEnjoyCardConf;
    }

    public void setPlayerEnjoyCardConf(PlayerEnjoyCardConf playerEnjoyCardConf) {
        this.playerEnjoyCardConf = playerEnjoyCardConf;
    }

    /**
     * Preview settings whose open switch is an int. getOpen returns the raw number, and isOpen
     * gives the boolean view.
     */
    public static class HighQualityPreviewConf {
        //是否打开预览开关
        private int open;
        //高清晰度资源配置
        private int type;
        //预览时间
        private int previewTime;

        public int getOpen() {
            return open;
        }

        /**
         * True only when open is exactly 1. For example 0, 2 and -1 all yield false, so a stored 2
         * does not count as open.
         */
        public boolean isOpen() {
            return 1 == open;
        }

        public void setOpen(int open) {
            this.open = open;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getPreviewTime() {
            return previewTime;
        }

        public void setPreviewTime(int previewTime) {
            this.previewTime = previewTime;
        }
    }
    /**
     * Ad settings for high-quality resources. It uses the same int open rule as
     * HighQualityPreviewConf and adds a list of quality values; its type and quality fields are
     * declared further down, between the methods.
     */
    public static class HighQualityAd {

        private int open;

        public int getOpen() {
            return open;
        }

        /**
         * Same rule as the preview config: only open == 1 gives true.
         */
        public boolean isOpen() {
            return 1 == open;
        }

        public void setOpen(int open) {
            this.open = open;
        }

        //高清晰度资源配置
        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        //从那些清晰度上看广告
        private List<Integer> quality;

        /**
         * May return null when no list was set, and null is distinct from an empty list here. The
         * list is handed out as is, so adding to it changes this object's state.
         */
        public List<Integer> getQuality() {
            return quality;
        }

        public void setQuality(List<Integer> quality) {
            this.quality = quality;
        }
    }
    /**
     * Reward ad settings. Unlike the two high-quality classes it has no isOpen(), so callers must
     * compare getOpen() themselves.
     */
    public static class PlayerRewardAdConf {

        private int open;
        private String area;
        private int previewDuration;
        /**
         * The daily watch count and the display interval are stored as given, with no lower bound,
         * so 0 or a negative number is kept.
         */
        private int watchCountEveryDay;
        private int rewardAdDisplayInterval;
        /**
         * tvId is a String here, while the watch records in PlayerRewardAdWatchRecordEntity hold
         * tvId as an int, so matching the two needs a conversion.
         */
        private String tvId;
        // 渠道匹配
        private String channel;

        /**
         * The three countdown-over texts are independent strings with no fallback text, so each is
         * null if never set.
         */
        private String playerPreviewRewardCountdownOverTitle;

        private String playerPreviewRewardCountdownOverDesc;

        private String playerPreviewRewardCountdownOverPlay;

        public int getOpen() {
            return open;
        }

        public void setOpen(int open) {
            this.open = open;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        /**
         * Declared among the accessors rather than with the other fields, and typed as a String,
         * not a number. Any numeric comparison needs a parse first.
         */
        private String minExp;

        public String getMinExp() {
            return minExp;
        }

        public void setMinExp(String minExp) {
            this.minExp = minExp;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public int getPreviewDuration() {
            return previewDuration;
        }

        public void setPreviewDuration(int previewDuration) {
            this.previewDuration = previewDuration;
        }

        public int getWatchCountEveryDay() {
            return watchCountEveryDay;
        }

        public void setWatchCountEveryDay(int watchCountEveryDay) {
            this.watchCountEveryDay = watchCountEveryDay;
        }

        public int getRewardAdDisplayInterval() {
            return rewardAdDisplayInterval;
        }

        public void setRewardAdDisplayInterval(int rewardAdDisplayInterval) {
            this.rewardAdDisplayInterval = rewardAdDisplayInterval;
        }

        public String getTvId() {
            return tvId;
        }

        public void setTvId(String tvId) {
            this.tvId = tvId;
        }

        public String getPlayerPreviewRewardCountdownOverTitle() {
            return playerPreviewRewardCountdownOverTitle;
        }

        public void setPlayerPreviewRewardCountdownOverTitle(String playerPreviewRewardCountdownOverTitle) {
            this.playerPreviewRewardCountdownOverTitle = playerPreviewRewardCountdownOverTitle;
        }

        public String getPlayerPreviewRewardCountdownOverDesc() {
            return playerPreviewRewardCountdownOverDesc;
        }

        public void setPlayerPreviewRewardCountdownOverDesc(String playerPreviewRewardCountdownOverDesc) {
            this.playerPreviewRewardCountdownOverDesc = playerPreviewRewardCountdownOverDesc;
        }

        public String getPlayerPreviewRewardCountdownOverPlay() {
            return playerPreviewRewardCountdownOverPlay;
        }

        public void setPlayerPreviewRewardCountdownOverPlay(String playerPreviewRewardCountdownOverPlay) {
            this.playerPreviewRewardCountdownOverPlay = playerPreviewRewardCountdownOverPlay;
        }
    }

    /**
     * Enjoy card preview settings: a preview duration and three countdown-over texts that parallel
     * the reward ad texts. It has no open, area or counter fields.
     */
    public static class PlayerEnjoyCardConf {
        // 试看时长
        private int previewDuration;

        private String playerPreviewEnjoyCardCountdownOverTitle;

        private String playerPreviewEnjoyCardCountdownOverDesc;

        private String playerPreviewEnjoyCardCountdownOverPlay;

        public int getPreviewDuration() {
            return previewDuration;
        }

        public void setPreviewDuration(int previewDuration) {
            this.previewDuration = previewDuration;
        }

        public String getPlayerPreviewEnjoyCardCountdownOverTitle() {
            return playerPreviewEnjoyCardCountdownOverTitle;
        }

        public void setPlayerPreviewEnjoyCardCountdownOverTitle(String playerPreviewEnjoyCardCountdownOverTitle) {
            this.playerPreviewEnjoyCardCountdownOverTitle = playerPreviewEnjoyCardCountdownOverTitle;
        }

        public String getPlayerPreviewEnjoyCardCountdownOverDesc() {
            return playerPreviewEnjoyCardCountdownOverDesc;
        }

        public void setPlayerPreviewEnjoyCardCountdownOverDesc(String playerPreviewEnjoyCardCountdownOverDesc) {
            this.playerPreviewEnjoyCardCountdownOverDesc = playerPreviewEnjoyCardCountdownOverDesc;
        }

        public String getPlayerPreviewEnjoyCardCountdownOverPlay() {
            return playerPreviewEnjoyCardCountdownOverPlay;
        }

        public void setPlayerPreviewEnjoyCardCountdownOverPlay(String playerPreviewEnjoyCardCountdownOverPlay) {
            this.playerPreviewEnjoyCardCountdownOverPlay = playerPreviewEnjoyCardCountdownOverPlay;
        }

    }

}
