/*
 * Mutable holder for a source type, a channel id and a validity flag, filled through setters;
 * isValid reads false and both strings read null until set.
 */
package org.evvovo.v3.model;

public class ExtSiteProps {

    private String sourceType;
    private boolean isValid;
    private String channelId;

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public boolean isValid() {
        return isValid;
    }

    public String getChannelId() {
        return channelId;
    }
}
