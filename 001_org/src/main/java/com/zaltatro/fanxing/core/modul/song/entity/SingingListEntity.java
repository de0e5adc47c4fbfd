/*
 * Holds a count and a list of singing entries; nothing here ties count to the list's size.
 */
package com.zaltatro.fanxing.core.modul.song.entity;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

import java.util.List;

public class SingingListEntity implements ProtocolEntity {
    public int count;
    public List<SingingListEntity$SingingItemEntity> list;
}
