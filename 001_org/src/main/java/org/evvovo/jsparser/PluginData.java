package org.evvovo.jsparser;

/**
 * One parser script of the server's plug-in list: its slot (index), where to fetch it and the MD5
 * of its content.
 */
public class PluginData {
    private String index;
    private String url;
    private String md5;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
