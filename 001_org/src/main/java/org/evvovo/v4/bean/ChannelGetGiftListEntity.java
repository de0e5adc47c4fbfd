/*
 * Holds one gift in a channel's gift list: its title, icon, id, counts and timed-gift strategy
 * values, along with a UI selection flag and a watched-video flag. It is a plain bean with getters
 * and setters and does no validation.
 */
package org.evvovo.v4.bean;

public class ChannelGetGiftListEntity{
    private String title;
    private String icon;
    private long id;            //礼物id
    private long giftNum;
    /**
     * Stored separately from giftNum, and this class never links the two.
     */
    private long userGiftCount;
    private long cheerNum;
    /**
     * 以下是关于定时礼物的策略字段
     */
    private String strategyType;
    /**
     * Set through a setter and read as a plain int; this class gives the value no meaning.
     */
    private int shouldLimitTime = 0;
    /**
     * Starts false. This is local UI state and is kept apart from the gift's data.
     */
    private boolean select =  false;            //是否当前被选中
    /**
     * Defaults to 0. It is stored and returned as given and never counted down here.
     */
    private long residueTime = 0;
    private long strategyValue = 0;

    /**
     * Starts false and is changed only through setWatchVideoed.
     */
    private boolean watchVideoed = false;

    public long getUserGiftCount() {
        return userGiftCount;
    }

    public void setUserGiftCount(long userGiftCount) {
        this.userGiftCount = userGiftCount;
    }

    public long getCheerNum() {
        return cheerNum;
    }

    public void setCheerNum(long cheerNum) {
        this.cheerNum = cheerNum;
    }


    public long getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(long giftNum) {
        this.giftNum = giftNum;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getShouldLimitTime() {
        return shouldLimitTime;
    }

    public void setShouldLimitTime(int shouldLimitTime) {
        this.shouldLimitTime = shouldLimitTime;
    }

    public String getStrategyType() {
        return strategyType;
    }

    public void setStrategyType(String strategyType) {
        this.strategyType = strategyType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public long getResidueTime() {
        return residueTime;
    }

    public void setResidueTime(long residueTime) {
        this.residueTime = residueTime;
    }

    public long getStrategyValue() {
        return strategyValue;
    }

    public void setStrategyValue(long strategyValue) {
        this.strategyValue = strategyValue;
    }

    public boolean isWatchVideoed() {
        return watchVideoed;
    }

    public void setWatchVideoed(boolean watchVideoed) {
        this.watchVideoed = watchVideoed;
    }

}
