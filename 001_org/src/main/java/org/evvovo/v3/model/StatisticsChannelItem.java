/*
 * Plain holder for a channel's id, name and category, used in statistics.
 */
package org.evvovo.v3.model;

public class StatisticsChannelItem {

    public String channelId; // 频道ID
    public String channelName; // 频道名称
    public String cateName; // 所属栏目
}
