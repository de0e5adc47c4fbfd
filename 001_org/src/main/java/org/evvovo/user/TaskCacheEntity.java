/*
 * Holds per-user, per-day task counters for shares, comments, watched channels and rewarded ads,
 * and TaskSp stores the whole object as JSON. The is* checks compare a counter with a required
 * target using >=, so a task counts as done once the count reaches or passes the target. The
 * rewarded-ad window is kept as a completion timestamp plus a length in minutes, and the remaining
 * time is worked out from these two values.
 */
package org.evvovo.user;

import android.text.TextUtils;

public class TaskCacheEntity {

    /**
     * Task type codes; TaskSp sends Task_Type_Watch_Channel_Time with its change event when watch
     * minutes are added.
     */
    public static final int Task_Type_Share_Small_Video = 12;
    public static final int Task_Type_Share_Short_Video = 15;
    public static final int Task_Type_Share_Channel = 8;
    public static final int Task_Type_Read_Channel = 7;
    public static final int Task_Type_Read_Reward_Ad = 13;
    public static final int Task_Type_Watch_Channel_Time = 6;
    public static final int Task_Type_Send_Comment = 9;
    public static final int Task_Type_SignIn = 5;
    public static final int Task_Type_Vip_Buy = 10;
    public static final int Task_Type_Login_First = 4;

    public String uid; //用户uid
    public String lastData; //上一次使用时的年月日，用来判断是否是跨天

    public int watchChannelMinute; //看直播分钟时间
    public int teenWatchMinute; //青少年模式下，当日打开应用的时间
    public int shareSmallVideoCount; //分享小视频次数
    public int shareShortVideoCount; //分享短剧次数
    public int shareChannelCount; //分享直播次数
    /**
     * TaskSp.addReadChannelCount appends ids here without duplicates.
     */
    public String readChannelIds; //看直播的频道id
    public double readRewardLimitTime; //看激励广告时效时间（分钟）
    public long lastReadRewardADtime; //最后一次完成激励广告时间
    public int sendCommentCount; //发评论次数

    public int readThreeRewardCount = 0; //激励广告观看计数
    public boolean isShareSmallVideo(int shareSmallVideoCount) {
        return this.shareSmallVideoCount >= shareSmallVideoCount;
    }

    public boolean isShareShortVideo(int shareShortVideoCount) {
        return this.shareShortVideoCount >= shareShortVideoCount;
    }

    public boolean isShareChannel(int shareChannelCount) {
        return this.shareChannelCount >= shareChannelCount;
    }

    public boolean isReadChannelCount(int readChannelCount) {
        // Null or empty counts as zero; otherwise each comma-separated piece is one channel, e.g.
        // "3,7,9" gives 3.
        int currentReadChannelCount = TextUtils.isEmpty(readChannelIds) ? 0 : readChannelIds.split(",").length;
        return currentReadChannelCount >= readChannelCount;
    }

    public int getReadChannelCount() {
        int currentReadChannelCount = TextUtils.isEmpty(readChannelIds) ? 0 : readChannelIds.split(",").length;
        return currentReadChannelCount;
    }

    public int getReadRewardADMinute() {
        int seconds = getReadRewardADSeconds();
        if (seconds > 0)
            return (int) Math.max(seconds / 60, 1);
        return 0;
    }

    public int getReadRewardADSeconds() {
        int result = 0;
        // A zero timestamp means no ad has been completed, so no time remains.
        if (lastReadRewardADtime > 0) {
            result = (int) ((System.currentTimeMillis() - lastReadRewardADtime) / 1000L);
            // Window length minus elapsed seconds, clamped at 0; e.g. a 30-minute limit is 1800 s,
            // and 600 s elapsed leaves 1200 s.
            result = (int) Math.max(0, readRewardLimitTime * 60 - result);
        }
        return result;
    }

    public boolean isWatchChannelMinute(int limitWatchMinute) {
        return this.watchChannelMinute >= limitWatchMinute;
    }

    public boolean isSendComment(int sendCommentCount) {
        return this.sendCommentCount >= sendCommentCount;
    }


}
