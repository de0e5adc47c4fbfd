/*
 * Field-only data holder for one song-list entry: song id, name, singer and hash, user id, add
 * time, play count and play duration.
 */
package com.zaltatro.fanxing.core.modul.song.entity;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

public class SongListEntity$SongItemEntity implements ProtocolEntity {
    public long addTime;
    public int playDuration;
    public int playNum;
    public String singerName;
    public String songHash;
    public int songId;
    public String songName;
    public long userId;
}
