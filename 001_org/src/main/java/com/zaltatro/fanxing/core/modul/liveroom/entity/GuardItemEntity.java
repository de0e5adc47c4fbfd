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
     * An online this always ranks above; otherwise an online other ties at 0, and else the order
     * is by level difference. For example, levels 5 and 3 give 2.
     */
    @Override
    public int compareTo(GuardItemEntity another) {
        return this.isOnline == 1 ? 1 : another.isOnline == 1 ? 0 :
                this.level - another.level;
    }
}
