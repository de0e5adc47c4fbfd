/*
 * Pairs a room id with an integer status for that room.
 */
package com.zaltatro.fanxing.core.modul.liveroom.entity;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

public class RoomStatusEntity implements ProtocolEntity {

    public int status;
    public int roomId;
}
