package org.evvovo.v5.entity;

import java.util.ArrayList;

/**
 * One live channel of a source config: its name, its index within the group, its number across
 * the config, its stream URLs and the source name of each URL (same order), and the cover looked up
 * for its name.
 */
public class LiveChannelItemEntity {
    private String channelName;
    /**
     * channelIndex restarts in each group, while channelNum counts across the whole config.
     */
    private int channelIndex;
    private int channelNum;
    /**
     * channelUrls and channelSourceNames run in parallel: entry i of one belongs to entry i of the
     * other. Add or remove entries in both.
     */
    private ArrayList<String> channelUrls;
    private ArrayList<String> channelSourceNames;
    /**
     * May be null when no cover was found for the name.
     */
    private String cover;

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getChannelIndex() {
        return channelIndex;
    }

    public void setChannelIndex(int channelIndex) {
        this.channelIndex = channelIndex;
    }

    public int getChannelNum() {
        return channelNum;
    }

    public void setChannelNum(int channelNum) {
        this.channelNum = channelNum;
    }

    public ArrayList<String> getChannelUrls() {
        return channelUrls;
    }

    public void setChannelUrls(ArrayList<String> channelUrls) {
        this.channelUrls = channelUrls;
    }

    public ArrayList<String> getChannelSourceNames() {
        return channelSourceNames;
    }

    public void setChannelSourceNames(ArrayList<String> channelSourceNames) {
        this.channelSourceNames = channelSourceNames;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
