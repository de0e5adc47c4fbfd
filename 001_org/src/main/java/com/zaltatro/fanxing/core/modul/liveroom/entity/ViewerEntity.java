/*
 * Describes one viewer, with levels, medal, admin, star and cloaking values all kept as ints
 * rather than booleans.
 */
package com.zaltatro.fanxing.core.modul.liveroom.entity;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

public class ViewerEntity implements ProtocolEntity {

    public long userId;
    public String nickName;
    public String userLogo;
    public int richLevel;
    public int shineLevel;
    public int medalValue;
    public int starLevel;
    public int admin;

    //是否是隐身用户 1：隐身用户，0：非隐身用户
    public int cloaking;

    public int star;

}
