package org.evvovo.v4.emum;

/**
 * Four insertion positions with no extra data attached to them.
 */
public enum LoveShowInsertType {
    HomeRoomHot,// 大厅
    HomeRoomBottom,// 大厅底部
    HomeAuthorHot, // 个人主页
    PlayerAuthorHot; // 直播间作者热帖
}
