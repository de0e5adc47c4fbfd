/*
 * Records one gift event: who sent it, which gift and how many, with a long time and an image
 * string, all starting at Java defaults.
 */
package com.zaltatro.fanxing.core.modul.liveroom.entity;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

public class GiftDynamicEntity implements ProtocolEntity {
    /**
     * 发起人Id
     */
    public String senderId;

    /**
     * 发起人昵称
     */
    public String senderName;

    /**
     * 礼物id
     */
    public int giftId;

    /**
     * 礼物个数
     */
    public int num;
    /**
     * 时间
     */
    public long time;
    /**
     * 图片
     */
    public String image;
}
