package org.evvovo.v5.view.rewardlayout;

/**
 * A gift shown by {@link RewardLayout}: which gift, from which user, how many, how many were sent
 * at once, how long it stays, and when it was last refreshed (gifts are ordered by that time).
 */
public interface GiftIdentify extends Comparable<GiftIdentify> {

    long getTheGiftId();

    void setTheGiftId(long giftId);

    String getTheUserId();

    void setTheUserId(String userId);

    int getTheGiftCount();

    void setTheGiftCount(int giftCount);

    /**
     * Gifts are ordered on this time, so update it on every refresh to keep the order right.
     */
    long getTheLatestRefreshTime();

    void setTheLatestRefreshTime(long time);

    long getTheGiftStay();

    void setTheGiftStay(long stayTime);

    /**
     * How many were sent at once, separate from the total in getTheGiftCount.
     */
    int getTheSendGiftSize();

    void setTheSendGiftSize(int number);
}
