/*
 * Holds the package's integer version, its address and an md5 string, all stored as received.
 * Nothing here compares versions or checks the digest.
 */
package org.evvovo.v5.entity;

/**
 * 兼容库配置: the version and download address of the compatibility library package.
 */
public class SoConfEntity {
    private int version;
    private String url;
    private String md5;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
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
