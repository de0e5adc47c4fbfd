package org.evvovo.v3.model;

/**
 * Playback statistics: the channel and the program being played.
 */
public class StatisticsChannelPlayItem {

    public String type; // 播放类型
    public String cId; // 频道ID
    public String cName; // 频道名称

    public String pId; // 节目ID
    public String pName; // 节目名称
}
