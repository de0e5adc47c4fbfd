/*
 * Plain protocol record of one explore result: nickname, old and sent coins, and gift count, name
 * and image.
 */
package com.zaltatro.fanxing.core.modul.luckbox.entity;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

public class ExploreResultEntity implements ProtocolEntity {
    public String nickName;
    public double oldCoin;
    public int sendCoin;
    public int giftNum;
    public String giftName;
    public String giftImg;
}
