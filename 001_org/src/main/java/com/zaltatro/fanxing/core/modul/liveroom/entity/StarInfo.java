/*
 * Holds two daily star counts and a long nextSyncTime; UserInfoCardEntity uses a different
 * StarInfo from the user package.
 */
package com.zaltatro.fanxing.core.modul.liveroom.entity;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

public class StarInfo implements ProtocolEntity{
    /**
     * 当天获得的粉星
     */
    public int num;

    /**
     * 时间戳
     */
    public long nextSyncTime;
    /**
     * 当天获得的流量星(含保底和流量)
     */
    public int dayStarGet;
}
