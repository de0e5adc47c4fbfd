package org.evvovo.v5.entity;

/**
 * A saved live source config (kept as JSON under "channelUrls"): its name, its URL or local path,
 * how it was added (configType), how many channels it parsed to, and when it was last saved.
 * The check state only marks rows picked for deletion on the config screen and is not stored.
 */
public class SourceConfigEntity {
    private String name;
    private String url;
    private int configType;
    private int channelCount;
    /**
     * Written only through the constructor or setEditTime. Nothing here updates it on its own.
     */
    private long editTime;
    /**
     * Gson skips transient fields, so every entry read back from "channelUrls" starts unchecked.
     */
    private transient boolean check;

    /**
     * check is not a parameter. A new entry always starts unpicked.
     */
    public SourceConfigEntity(String name, String url, int configType, int channelCount, long editTime) {
        this.name = name;
        this.url = url;
        this.configType = configType;
        this.channelCount = channelCount;
        this.editTime = editTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getConfigType() {
        return configType;
    }

    public void setConfigType(int configType) {
        this.configType = configType;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public void setChannelCount(int channelCount) {
        this.channelCount = channelCount;
    }

    public long getEditTime() {
        return editTime;
    }

    public void setEditTime(long editTime) {
        this.editTime = editTime;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
