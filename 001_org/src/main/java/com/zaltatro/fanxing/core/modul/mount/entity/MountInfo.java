/*
 * Holds one mount record from the protocol layer and gives mounts an order. Sorted ascending, the
 * mount in use comes first, then one with a positive expiry, then the pricier one.
 */
package com.zaltatro.fanxing.core.modul.mount.entity;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

public class MountInfo implements ProtocolEntity, Comparable<MountInfo> {
    public int autoId;
    public int sortIndex;
    public String mountName;
    public int mountId;
    public String icon;
    public String consumeImage;
    public String shopImage;
    public String roomImage;
    public int isNew;
    public int isUsing;
    public int usingMount;
    public long validTime;
    public int freeDays;
    public int pricePerMonth;
    public long startTime;
    public long endTime;
    public long expireTime;
    public long addTime;
    public int status;
    public int richLevelLimit;
    public int richSpeedPercent;
    public int userId;
    public String swfUrl;

    public MountInfo(){
    }

    @Override
    public int compareTo(MountInfo that) {
        // Each side gets 100, 50 or 25 points for winning a rule. A higher rule therefore always
        // outweighs both lower rules combined, since 50 + 25 < 100.
        int leftValue = 0;
        int rightValue = 0;
        leftValue += this.usingMount>that.usingMount?100:0; // 在用第一
        rightValue += this.usingMount<that.usingMount?100:0;

        // A zero expireTime falls back to validTime. Both sides can score 50 here, and then the
        // points cancel out.
        long leftExpire = this.expireTime==0?this.validTime:this.expireTime;
        long rightExpire = that.expireTime==0?that.validTime:that.expireTime;

        leftValue += leftExpire>0?50:0; // 未过期第二
        rightValue += rightExpire>0?50:0;

        leftValue += this.pricePerMonth>that.pricePerMonth?25:0; // 贵的第三
        rightValue += this.pricePerMonth<that.pricePerMonth?25:0;

        // Example: this is in use and that is not, both expiries are positive, and this is
        // cheaper. That gives 150 against 75, so the result is -1 and this sorts first.
        return leftValue>rightValue?-1:(leftValue<rightValue?1:0);
    }

}
