/*
 * Holds one recommended app's display data. Every value is set once by the constructor and only
 * read afterwards, since no field has a setter.
 */
package org.melvetor.danmaku.db;

/**
 * A recommended app: names, icon, download count, size and apk address.
 */
public class AppListItem {
    private String title1;
    private String title2;
    private String pic2;
    /**
     * The download count is a number, while size stays text exactly as given.
     */
    private int downloads;
    private String size;
    private String apkLink;

    /**
     * Values are stored without checks, so any of the strings may be null.
     */
    public AppListItem(String title1, String title2, String pic2, int downloads, String size, String apkLink) {
        this.title1 = title1;
        this.title2 = title2;
        this.pic2 = pic2;
        this.downloads = downloads;
        this.size = size;
        this.apkLink = apkLink;
    }

    public String getTitle1() {
        return title1;
    }

    public String getTitle2() {
        return title2;
    }

    public String getPic2() {
        return pic2;
    }

    public int getDownloads() {
        return downloads;
    }

    public String getSize() {
        return size;
    }

    public String getApkLink() {
        return apkLink;
    }
}
