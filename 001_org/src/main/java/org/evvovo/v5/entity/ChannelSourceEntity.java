/*
 * Holds three strings for a live channel source: projectUrl, rawUrl and contentType. Each has a
 * plain getter and setter, and nothing is processed.
 */
package org.evvovo.v5.entity;

/*
 * @Describe    直播频道源地址
 */
public class ChannelSourceEntity {
    private String projectUrl;
    private String rawUrl;
    /**
     * Kept as a free-form string. Nothing here checks or parses it.
     */
    private String contentType;

    public String getProjectUrl() {
        return projectUrl;
    }

    public void setProjectUrl(String projectUrl) {
        this.projectUrl = projectUrl;
    }

    public String getRawUrl() {
        return rawUrl;
    }

    public void setRawUrl(String rawUrl) {
        this.rawUrl = rawUrl;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
