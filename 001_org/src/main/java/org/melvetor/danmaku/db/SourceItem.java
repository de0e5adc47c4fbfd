/*
 * ORMLite entity for the sourceInfo table keyed by tv_id, storing a stream URL, secondary URLs, a
 * path and generic extra columns. string2 holds source labels through setSourceLabels and
 * getSourceLabels. long1 holds a download time when the second constructor sets it.
 */
package org.melvetor.danmaku.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "sourceInfo")
public class SourceItem {
    @DatabaseField(id = true)
    private int tv_id;
    @DatabaseField
    private String stream_url;
    @DatabaseField
    private String secondUrls;
    @DatabaseField
    private String path;

    @DatabaseField
    private long long1;
    @DatabaseField
    private long long2;
    @DatabaseField
    private String string1;
    @DatabaseField
    private String string2;
    @DatabaseField
    private int data1;
    @DatabaseField
    private int data2;

    public SourceItem() {

    }

    /**
     * Both four-argument constructors start with (int, String, String), and the type of the fourth
     * argument selects between them. A String picks this one, which stores secondUrls third and
     * path fourth.
     */
    public SourceItem(int tv_id, String stream_url, String secondUrls, String path) {
        this.tv_id = tv_id;
        this.stream_url = stream_url;
        this.secondUrls = secondUrls;
        this.path = path;
    }

    /**
     * Here path is the third argument and the long goes into long1, leaving secondUrls null. new
     * SourceItem(5, "u", "p", 0) chooses this overload because the int 0 widens to long.
     */
    public SourceItem(int tv_id, String stream_url, String path, long downloadTime) {
        this.tv_id = tv_id;
        this.stream_url = stream_url;
        this.path = path;
        this.long1 = downloadTime;
    }

    public int getTv_id() {
        return tv_id;
    }

    public void setTv_id(int tv_id) {
        this.tv_id = tv_id;
    }

    public String getStream_url() {
        return stream_url;
    }

    public void setStream_url(String stream_url) {
        this.stream_url = stream_url;
    }

    public String getSecondUrls() {
        return secondUrls;
    }

    public void setSecondUrls(String secondUrls) {
        this.secondUrls = secondUrls;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getString1() {
        return string1;
    }

    public void setString1(String string1) {
        this.string1 = string1;
    }

    public int getData1() {
        return data1;
    }

    public void setData1(int data1) {
        this.data1 = data1;
    }

    public long getLong1() {
        return long1;
    }

    public void setLong1(long long1) {
        this.long1 = long1;
    }

    public void setSourceLabels(String enableSourceLabels) {
        this.string2 = enableSourceLabels;
    }

    public String getSourceLabels() {
        return this.string2;
    }
}
