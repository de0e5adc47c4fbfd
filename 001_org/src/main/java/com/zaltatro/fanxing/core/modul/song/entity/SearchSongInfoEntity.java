/*
 * Plain data holder for one song search result: format, file name, a hash and size per quality
 * level, bitrate, flags and play length in milliseconds.
 */
package com.zaltatro.fanxing.core.modul.song.entity;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

public class SearchSongInfoEntity implements ProtocolEntity {
    public int bitrate;
    public String extname; //格式
    public String filename; //文件名
    public String hash;			//标准品质hash
    public int isnew;
    public String m4ahash;
    public long m4asize;
    public String mvhash;
    public int owner;
    public String s320hash;//高品质hash
    public int s320size;
    public long size;
    public String sqhash;//无损品质hash
    public long timelength; //毫秒的
}
