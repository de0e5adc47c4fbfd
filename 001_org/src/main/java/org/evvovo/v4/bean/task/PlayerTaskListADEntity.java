/*
 * Carries an ad shown among the player task entries, adding an id, picture URL, titles and button
 * text to NavigationItem.
 */
package org.evvovo.v4.bean.task;

import org.melvetor.danmaku.db.NavigationItem;

/**
 * 播放器的任务列表的广告部分
 */
public class PlayerTaskListADEntity extends NavigationItem {

    public int adId;
    public String pic1;//图片url
    public String title;//标题
    public String sub_title;  //副标题
    public String botton; //按钮上显示的文字
}
