/*
 * Holds four download URL strings with plain accessors: home_more, home_schedule, find and shield.
 * Each getter returns its field unchanged, and each setter stores any string given.
 */
package org.evvovo.v3.model;

public class ServerConfigForA8DownloadUrl {
    public String getA8_home_more_download_url() {
        return a8_home_more_download_url;
    }

    public void setA8_home_more_download_url(String a8_home_more_download_url) {
        this.a8_home_more_download_url = a8_home_more_download_url;
    }

    public String getA8_home_schedule_download_url() {
        return a8_home_schedule_download_url;
    }

    public void setA8_home_schedule_download_url(String a8_home_schedule_download_url) {
        this.a8_home_schedule_download_url = a8_home_schedule_download_url;
    }

    public String getA8_find_download_url() {
        return a8_find_download_url;
    }

    public void setA8_find_download_url(String a8_find_download_url) {
        this.a8_find_download_url = a8_find_download_url;
    }

    public String getA8_shield_download_url() {
        return a8_shield_download_url;
    }

    public void setA8_shield_download_url(String a8_shield_download_url) {
        this.a8_shield_download_url = a8_shield_download_url;
    }

    /**
     * Declared after the accessors, which has no effect in Java. All four fields are null until
     * their setter runs, and the setters accept null or any text without checks.
     */
    private String a8_find_download_url;
    private String a8_home_more_download_url;
    private String a8_home_schedule_download_url;
    private String a8_shield_download_url;
}
