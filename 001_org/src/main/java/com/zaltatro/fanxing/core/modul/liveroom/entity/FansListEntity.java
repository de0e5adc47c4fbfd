/*
 * Carries a fan list and its fansType; each nested FansEntity row holds a sender's id, nickname,
 * room, rich level, logo and total.
 */
package com.zaltatro.fanxing.core.modul.liveroom.entity;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

import java.util.List;

public class FansListEntity implements ProtocolEntity {

    public List<FansEntity> roomFansList;
    public int fansType;

    public static class FansEntity implements ProtocolEntity {
        public long senderId;
        public String nickName;
        public int roomId;
        public int richLevel;
        public String userLogo;
        public int total;
    }


}
