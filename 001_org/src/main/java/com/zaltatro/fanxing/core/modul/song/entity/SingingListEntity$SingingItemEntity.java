/*
 * Field-only data holder for one singing-list entry: request id and time, requester, song details,
 * price, cost type, acceptance flag and wish text.
 */
package com.zaltatro.fanxing.core.modul.song.entity;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

public class SingingListEntity$SingingItemEntity implements ProtocolEntity {
    public long addTime;
    public int costType;
    public int isAccepted;
    public int price;
    public long requestId;
    public String requestNickName;
    public String singerName;
    public String songHash;
    public int songId;
    public String songName;
    public long userId;
    public String wish;
}
