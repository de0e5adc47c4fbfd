/*
 * Holds a list of ChannelExclusive entries, each pairing a tvId string with a watchVideoTimestamp
 * long. The bean only stores and returns them.
 */
package org.evvovo.v5.bean;

import java.util.List;

/*
 * @Describe    频道独播数据
 */
public class ChannelExclusiveBean {
    /**
     * Null until setChannelExclusives is called. The getter returns the same list reference, so
     * changes a caller makes to the list show up here.
     */
    private List<ChannelExclusive> channelExclusives;

    public List<ChannelExclusive> getChannelExclusives() {
        return channelExclusives;
    }

    public void setChannelExclusives(List<ChannelExclusive> channelExclusives) {
        this.channelExclusives = channelExclusives;
    }

    /**
     * One list entry: a tvId and the long timestamp stored with it.
     */
    public static class ChannelExclusive {
        private String tvId;
        private long watchVideoTimestamp;

        public String getTvId() {
            return tvId;
        }

        public void setTvId(String tvId) {
            this.tvId = tvId;
        }

        public long getWatchVideoTimestamp() {
            return watchVideoTimestamp;
        }

        public void setWatchVideoTimestamp(long watchVideoTimestamp) {
            this.watchVideoTimestamp = watchVideoTimestamp;
        }
    }
}
