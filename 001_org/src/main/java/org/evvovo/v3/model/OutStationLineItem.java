/*
 * Plain mutable holder for three strings describing a source: a tag, a URL and a jump type, set
 * together in the constructor and changeable one at a time through setters.
 */
package org.evvovo.v3.model;

public class OutStationLineItem {
    private String source_tag;
    private String source_url;
    private String source_jump_type;

    /**
     * Arguments are stored as given, with no checks, so any may be null.
     */
    public OutStationLineItem(String source_tag, String source_url, String source_jump_type) {
        this.source_tag = source_tag;
        this.source_url = source_url;
        this.source_jump_type = source_jump_type;
    }

    public String getSource_tag() {
        return source_tag;
    }

    public void setSource_tag(String source_tag) {
        this.source_tag = source_tag;
    }

    public String getSource_url() {
        return source_url;
    }

    public void setSource_url(String source_url) {
        this.source_url = source_url;
    }

    public String getSource_jump_type() {
        return source_jump_type;
    }

    public void setSource_jump_type(String source_jump_type) {
        this.source_jump_type = source_jump_type;
    }
}
