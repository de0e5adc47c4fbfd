/*
 * Describes one owned gift item with catalogue details, owned count and restriction levels; unlike
 * GiftList, every field starts at the Java default of zero or null.
 */
package com.zaltatro.fanxing.core.modul.liveroom.entity;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

/**
 * 礼物信息(粉星，渔翁等)
 *
 */
public class GiftStoreHouseInfo implements ProtocolEntity {

    public int id;
    /**
     * 礼物Id,唯一标示此礼物项
     */
    public int tplId;
    /**
     * 礼物名称
     */
    public String name;
    /**
     * 后台配置静态图片，静态礼物使用
     */
    public String pic;
    /**
     * 礼物单价，币
     */
    public int price;
    /**
     * 礼物分类
     */
    public int category;
    /**
     * 是否组合礼物 0，不是 1，是
     */
    public int mix;
    /**
     * 是否为高分辨率组合礼物 0，不是，1，是，1时取image
     */
    public int fly;
    /**
     * 组合礼物的静态图片
     */
    public String image;
    /**
     * 第三方组合礼物图片
     */
    public String imageTrans;
    /**
     * 有效期，单位为分钟
     */
    public int expire;
    /**
     * 拥有数量
     */
    public int num;
    /**
     * 富豪限制
     */
    public int richLevelLimit;
    public int specialType;
    public String giftUrl;

    //守护等级限制
    public int guardLevelLimit;
    public int extraType;
    /**
     * itemId, userId, source and vipLimit share their names with GiftList fields, where equals
     * compares itemId for store-house gifts.
     */
    public int itemId;
    public int userId;
    public int source;
    public int vipLimit;
}
