/*
 * Holds a list of song entries plus a separate count and price field.
 */
package com.zaltatro.fanxing.core.modul.song.entity;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

import java.util.List;

public class SongListEntity implements ProtocolEntity {
    public int count;
    public List<SongListEntity$SongItemEntity> list;
    public int price;
}
