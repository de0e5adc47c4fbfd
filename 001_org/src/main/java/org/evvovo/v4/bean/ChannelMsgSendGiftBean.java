/*
 * Describes one sent gift, with its gift, sender and team details and a refresh timestamp, for
 * GiftIdentify consumers. The interface's getTheX and setTheX methods read and write the same
 * fields as the plain getters and setters, so both sets of names share one state. Items are
 * ordered by latestRefreshTime, and clone gives a copy so that an entry can be duplicated.
 */
package org.evvovo.v4.bean;

import org.evvovo.v5.view.rewardlayout.GiftIdentify;

public class ChannelMsgSendGiftBean implements GiftIdentify ,Cloneable{
    private long    giftId;
    private String  userSerialId;
    /**
     * The same field backs getGiftCount and getTheGiftCount, and both setters write it.
     */
    private int     giftCount;

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    private String  giftIcon;
    private String  userLogo;
    private String  userNickname;
    private String  teamTitle;

    /**
     * The only key used for ordering in compareTo.
     */
    private long    latestRefreshTime;  //礼物最后一次生成的时间戳
    private int     theSendGiftSize;

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public long getGiftId() {
        return giftId;
    }

    public void setGiftId(long giftId) {
        this.giftId = giftId;
    }

    public String getTeamTitle() {
        return teamTitle;
    }

    public void setTeamTitle(String teamTitle) {
        this.teamTitle = teamTitle;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getUserSerialId() {
        return userSerialId;
    }

    public void setUserSerialId(String userSerialId) {
        this.userSerialId = userSerialId;
    }

    @Override
    public long getTheGiftId() {
        return this.giftId;
    }

    @Override
    public void setTheGiftId(long giftId) {
        this.giftId = giftId;
    }

    @Override
    public String getTheUserId() {
        return this.userSerialId;
    }

    @Override
    public void setTheUserId(String userId) {
        // Writes the same field as setUserSerialId.
        this.userSerialId = userId;
    }

    @Override
    public int getTheGiftCount() {
        return this.giftCount;
    }

    @Override
    public long getTheLatestRefreshTime() {
        return this.latestRefreshTime;
    }

    @Override
    public void setTheGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    @Override
    public void setTheGiftStay(long stayTime) {
    }

    @Override
    public long getTheGiftStay() {
        // Always 2000 milliseconds, no matter what setTheGiftStay was given.
        return 2000L;
    }

    @Override
    public int getTheSendGiftSize() {
        return this.theSendGiftSize;
    }

    @Override
    public void setTheSendGiftSize(int number) {
        this.theSendGiftSize = number;
    }

    @Override
    public void setTheLatestRefreshTime(long time) {
        this.latestRefreshTime = time;
    }

    @Override
    public int compareTo(GiftIdentify giftIdentify) {
        // Orders items by refresh time. For example, times 1500 and 1000 give 500, so the item
        // refreshed later sorts after the earlier one.
        return (int)(this.getTheLatestRefreshTime()-giftIdentify.getTheLatestRefreshTime());
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy: primitive fields are copied, and the String fields of
        // the copy point to the same objects. Implementing Cloneable is what keeps this from
        // throwing.
        return super.clone();
    }
}
