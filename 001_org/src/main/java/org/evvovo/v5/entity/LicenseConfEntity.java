package org.evvovo.v5.entity;

/**
 * 证照信息: the title of a licence entry and the page that shows it.
 */
public class LicenseConfEntity {
    private String title;
    /**
     * The page to open for this entry. The title is only display text.
     */
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
