/*
 * Plain protocol record of one luck box entry: user id, nickname, logo, cost value and
 * description.
 */
package com.zaltatro.fanxing.core.modul.luckbox.entity;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

public class LuckBoxItemEntity implements ProtocolEntity {
    public String nickName;
    public int costValue;
    public String userLogo;
    public long userId;
    public String desc;
}
