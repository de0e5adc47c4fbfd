package com.zaltatro.fanxing.core.modul.photo.entity;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

public class PhotoCommentInfo implements ProtocolEntity {
    public int parentId;
    public int photoDiscussId;
    public int userId;
    public int photoId;
    public String nickName;
    public String content;
    public String userLogo;
    public long addTime;
}
