/*
 * Plain holder for one hot-list entry: a TV id, channel name, icon URL, watch count and program
 * name. Its fields are public and also exposed through getters and setters, so values can be read
 * or changed either way.
 */
package org.melvetor.danmaku.db;

public class HotItem {
    public int tvid;
    public String channelName;
    public String iconUrl;
    public int watchCount;
    public String programName;

    /**
     * Arguments follow the field order: tvid, channelName, iconUrl, watchCount, then programName.
     */
    public HotItem(int tvid,String channelName,String iconUrl,int watchCount,String programName){
        this.tvid=tvid;
        this.channelName=channelName;
        this.iconUrl=iconUrl;
        this.watchCount=watchCount;
        this.programName=programName;
    }

    public int getTvid() {
        return tvid;
    }

    public void setTvid(int tvid) {
        this.tvid = tvid;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getWatchCount() {
        return watchCount;
    }

    public void setWatchCount(int watchCount) {
        this.watchCount = watchCount;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }
}
