package com.zaltatro.fanxing.core.modul.liveroom.entity;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

/**
 * 守护列表基本信息
 */

public class GuardItemEntity implements ProtocolEntity, Comparable<GuardItemEntity> {
    /**
     * One guard list row; sorted through compareTo below.
     */
    public long userId;
    public String nickName;
    public String userLogo;
    public int level;
    /**
     * 是否在线 0离线 1在线
     */
    public int isOnline;


    /**
     * An online guard always ranks above an offline one, and an offline one below an online one;
     * otherwise the order is by level difference. For example, levels 5 and 3 give 2.
     */
    @Override
    public int compareTo(GuardItemEntity another) {
        boolean thisOnline = this.isOnline == 1;
        boolean anotherOnline = another.isOnline == 1;
        return thisOnline != anotherOnline ? (thisOnline ? 1 : -1) :
                this.level - another.level;
    }
}
