/*
 * Immutable song record whose name, singer, hash and play count are fixed in the constructor;
 * being Serializable lets SongPresetedFragment pass it in a Bundle to SongSingDetailActivity.
 */
package com.zaltatro.fanxing.core.modul.song.entity;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

import java.io.Serializable;

public class SongEntity implements ProtocolEntity, Serializable {
    public final String songName; //歌名
    public final String singerName; //演唱人
    public final String hash; //songHash
    public final int times; //播放次数

    public SongEntity(String songName, String singerName, String hash, int times) {
        this.songName = songName;
        this.singerName = singerName;
        this.hash = hash;
        this.times = times;
    }
}
