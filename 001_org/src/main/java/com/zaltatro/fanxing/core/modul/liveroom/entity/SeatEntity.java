/*
 * Describes one seat in a room: seat id, a user's id, nickname and logo, time and cost.
 */
package com.zaltatro.fanxing.core.modul.liveroom.entity;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

public class SeatEntity implements ProtocolEntity {

    public int roomId;
    public int seatId;
    public long userId;
    public String nickName;
    public String userLogo;
    public long time;
    public int cost;
}
