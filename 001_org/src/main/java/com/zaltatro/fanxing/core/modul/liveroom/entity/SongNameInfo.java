/*
 * Associates a song name with the long id of a user.
 */
package com.zaltatro.fanxing.core.modul.liveroom.entity;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

public class SongNameInfo implements ProtocolEntity {
    public String songName;
    public long userId;
}
