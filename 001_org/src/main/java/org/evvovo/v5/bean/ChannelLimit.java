package org.evvovo.v5.bean;

/**
 * 频道播放限制: a channel (by id and name) and where its playback is limited ("TB_TV" for the
 * enjoy card).
 */
public class ChannelLimit {
    private String tvId;
    private String tvName;
    /**
     * A free string. No value other than "TB_TV" is given a meaning in this class.
     */
    private String limitPlay;

    public String getTvId() {
        return tvId;
    }

    public void setTvId(String tvId) {
        this.tvId = tvId;
    }

    public String getTvName() {
        return tvName;
    }

    public void setTvName(String tvName) {
        this.tvName = tvName;
    }

    public String getLimitPlay() {
        return limitPlay;
    }

    public void setLimitPlay(String limitPlay) {
        this.limitPlay = limitPlay;
    }

}
