package org.evvovo.v5.entity;

import java.util.ArrayList;

/**
 * One channel group of a live source config: its position in the config, its name, the optional
 * password written after "_" in the group name, and its channels.
 */
public class LiveChannelGroupEntity {
    /**
     * This is the group's position in the config, not an index into any list held here.
     */
    private int groupIndex;
    private String groupName;
    /**
     * Kept apart from groupName. It is the part after "_" in the group name.
     */
    private String groupPassword;
    /**
     * The list is returned without a copy, so changes made through the getter affect this group.
     */
    private ArrayList<LiveChannelItemEntity> liveChannels;

    public int getGroupIndex() {
        return groupIndex;
    }

    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupPassword() {
        return groupPassword;
    }

    public void setGroupPassword(String groupPassword) {
        this.groupPassword = groupPassword;
    }

    public ArrayList<LiveChannelItemEntity> getLiveChannels() {
        return liveChannels;
    }

    public void setLiveChannels(ArrayList<LiveChannelItemEntity> liveChannels) {
        this.liveChannels = liveChannels;
    }
}
