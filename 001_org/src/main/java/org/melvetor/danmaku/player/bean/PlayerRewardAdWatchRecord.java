/*
 * Plain mutable record of reward-ad watching. It holds a date stored as a long, a count of ads
 * watched, and the seconds left when a countdown was started, which stays -1 until
 * setCountdownRemaining assigns it.
 */
package org.melvetor.danmaku.player.bean;

public class PlayerRewardAdWatchRecord {

    private long date;
    private int watchAdCount;
    //开启倒计时时剩余的秒数
    private int countdownRemaining=-1;

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getWatchAdCount() {
        return watchAdCount;
    }

    public void setWatchAdCount(int watchAdCount) {
        this.watchAdCount = watchAdCount;
    }

    public int getCountdownRemaining() {
        return countdownRemaining;
    }

    public void setCountdownRemaining(int countdownRemaining) {
        this.countdownRemaining = countdownRemaining;
    }
}
