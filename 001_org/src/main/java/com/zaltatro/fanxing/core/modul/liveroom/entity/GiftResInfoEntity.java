/*
 * Holds a gift's type, id and adtEffect string, defaulting to zero, zero and an empty string.
 */
package com.zaltatro.fanxing.core.modul.liveroom.entity;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

/**
 * 礼物对应的资源信息
 *
 */
public class GiftResInfoEntity implements ProtocolEntity {

    //类型,11、12无动画
    public int type = 0;

    public int id = 0;

    //动图点击效果
    public String adtEffect = "";
}
