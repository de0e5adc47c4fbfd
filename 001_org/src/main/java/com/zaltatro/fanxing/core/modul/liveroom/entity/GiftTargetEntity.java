package com.zaltatro.fanxing.core.modul.liveroom.entity;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

/**
 * Gift recipient; identity is the userId alone.
 */
public class GiftTargetEntity implements ProtocolEntity {

    /**
     * 昵称
     */
    public String userName = "";
    /**
     * 用户Id
     */
    public long userId;

    public GiftTargetEntity(long userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    /**
     * Compares userId only and ignores the name. Any non-GiftTargetEntity argument is
     * not equal, and hashCode is likewise derived from userId alone.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof GiftTargetEntity) {
            GiftTargetEntity s = (GiftTargetEntity) o;
            return s.getUserId() == this.userId;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (int) (userId ^ (userId >>> 32));
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

}
