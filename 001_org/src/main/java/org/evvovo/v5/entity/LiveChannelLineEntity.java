/*
 * Holds one live channel line as a name and URL string pair, each with a plain getter and setter
 * and no checks.
 */
package org.evvovo.v5.entity;

public class LiveChannelLineEntity {
     private String channelSourceName;
     private String channelSourceUrl;

    public String getChannelSourceName() {
        return channelSourceName;
    }

    public void setChannelSourceName(String channelSourceName) {
        this.channelSourceName = channelSourceName;
    }

    public String getChannelSourceUrl() {
        return channelSourceUrl;
    }

    public void setChannelSourceUrl(String channelSourceUrl) {
        this.channelSourceUrl = channelSourceUrl;
    }
}
