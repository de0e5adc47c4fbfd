/*
 * Holds a chat target's user id, name and rich level, all kept as strings and filled in by the
 * constructor.
 */
package com.zaltatro.fanxing.core.modul.liveroom.entity;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

public class ChatTargetEntity implements ProtocolEntity{
    public String userId;
    public String userName;
    public String richLevel;

    public ChatTargetEntity(String userId, String userName, String richLevel) {
        this.userId = userId;
        this.userName = userName;
        this.richLevel = richLevel;

    }
}
