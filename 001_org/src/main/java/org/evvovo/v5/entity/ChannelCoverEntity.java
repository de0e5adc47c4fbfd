/*
 * Both values are plain strings, stored as given and null until set, with no validation or
 * formatting.
 */
package org.evvovo.v5.entity;

/**
 * 频道封面: a channel name and its logo address.
 */
public class ChannelCoverEntity {
    private String tvName;
    private String tvLogo;

    public String getTvName() {
        return tvName;
    }

    public void setTvName(String tvName) {
        this.tvName = tvName;
    }

    public String getTvLogo() {
        return tvLogo;
    }

    public void setTvLogo(String tvLogo) {
        this.tvLogo = tvLogo;
    }

}
