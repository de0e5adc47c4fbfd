/*
 * Lists complaint targets, each carrying the integer code returned by getType, from 0 to 4.
 */
package org.evvovo.v4.emum;

public enum ComplaintType {
    VIDEO(0),// 视频
    AUTHOR(1),// 作者
    CHANNEL(2),//栏目
    DANMU(3),//弹幕
    WITHDRAWAL(4);//儿童提现

    private int type;

    private ComplaintType(int type) {
        this.type = type;
    }


    public int getType() {
        return type;
    }
}
