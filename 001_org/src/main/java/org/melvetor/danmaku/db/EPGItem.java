/*
 * Maps one channel row of the epgInfo table for ORMLite and answers the ModeItem questions a
 * channel list asks of it. Every field except type carries @DatabaseField, so type lives only in
 * memory and a row read back from the table starts with type 0. The full constructor is the one
 * AsyncHandlerManager fills from parsed guide JSON; ORMLite builds rows read from the table
 * through the empty one. Several ModeItem answers are fixed rather than stored: channel type 1,
 * and null for province, second URL and path.
 */
package org.melvetor.danmaku.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A channel with its current programme (EPG), stored in table epgInfo with tv_id as the primary
 * key. Times are in seconds; percent is how far the current programme has run. A row with tv_id
 * -100 holds a native-ad slot in channel lists.
 */
@DatabaseTable(tableName = "epgInfo")
public class EPGItem implements ModeItem {
    /**
     * Primary key: saving through createOrUpdate with a tv_id that is already stored replaces that
     * row, so the table holds at most one row per channel.
     */
    @DatabaseField(id = true)
    private int tv_id;
    @DatabaseField
    private String tvName;
    @DatabaseField
    private String title;
    @DatabaseField
    private String nextTitle;
    @DatabaseField
    private long start_time;
    @DatabaseField
    private long end_time;
    @DatabaseField
    private int percent;
    @DatabaseField
    private String frameurl;
    @DatabaseField
    private String online_url;
    @DatabaseField
    private double rating;
    @DatabaseField
    private String tags;
    @DatabaseField
    private String category;
    @DatabaseField
    private String icon_url;
    @DatabaseField
    private int data1;
    @DatabaseField
    private int data2;
    @DatabaseField
    private String backUrl;
    @DatabaseField
    private String showEpg;
    /**
     * Milliseconds since the epoch, unlike the second-based programme times. Only the full
     * constructor sets it, and there is no setter.
     */
    @DatabaseField
    private long long1;
    /**
     * Not a column, so it is not saved; a row read back from the table has 0 here until setType is
     * called.
     */
    private int type;

    /**
     * Empty constructor for ORMLite, which fills the fields from the row's columns and leaves
     * long1 as stored.
     */
    public EPGItem() {
    }

    /**
     * tvName comes before tv_id here, unlike the field order. type is not taken and stays 0.
     */
    public EPGItem(String tvName, int tv_id, String title, String nextTitle, long start_time, long end_time,
                   int percent, String frameurl, String online_url, double rating, String tags, String category,
                   String icon_url, int data1, int data2, String backUrl, String showEpg) {
        this.tvName = tvName;
        this.tv_id = tv_id;
        this.title = title;
        this.nextTitle = nextTitle;
        this.start_time = start_time;
        this.end_time = end_time;
        this.percent = percent;
        this.frameurl = frameurl;
        this.online_url = online_url;
        this.rating = rating;
        this.tags = tags;
        this.category = category;
        this.icon_url = icon_url;
        this.data1 = data1;
        this.data2 = data2;
        this.backUrl = backUrl;
        this.showEpg = showEpg;
        // the time the row came: the channel lists drop rows older than a minute after a fetch
        this.long1 = System.currentTimeMillis();
    }

    @Override
    public int getTv_id() {
        return tv_id;
    }

    public void setTv_id(int tv_id) {
        this.tv_id = tv_id;
    }

    @Override
    public String getTvName() {
        return tvName;
    }

    public void setTvName(String tvName) {
        this.tvName = tvName;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNextTitle() {
        return nextTitle;
    }

    @Override
    public long getStart_time() {
        return start_time;
    }

    @Override
    public long getEnd_time() {
        return end_time;
    }

    public int getPercent() {
        return percent;
    }

    public String getFrameurl() {
        return frameurl;
    }

    /**
     * Only changes the object; the stored row keeps its old frame address until the item is saved
     * again.
     */
    @Override
    public void setFrameurl(String frameurl) {
        this.frameurl = frameurl;
    }

    @Override
    public String getOnline_url() {
        return online_url;
    }

    public double getRating() {
        return rating;
    }

    public String getTags() {
        return tags;
    }

    public String getCategory() {
        return category;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public int getData1() {
        return data1;
    }

    public void setData1(int data1) {
        this.data1 = data1;
    }

    public int getData2() {
        return data2;
    }

    public String getBackUrl() {
        return backUrl;
    }

    public String getShowEpg() {
        return showEpg;
    }

    public long getLong1() {
        return long1;
    }

    /** EPG rows are the channel type 1 of the favourites list. */
    @Override
    public int getChannelType() {
        return 1;
    }

    /**
     * The same value as getTitle, because one column serves both.
     */
    @Override
    public String getEpg_title() {
        return title;
    }

    @Override
    public String getProvinceName() {
        return null;
    }

    @Override
    public String getSecond_url() {
        return null;
    }

    /**
     * A player is handed the online_url column as the stream; BackendJobsTest checks that it holds
     * the live address.
     */
    @Override
    public String getStream_url() {
        return online_url;
    }

    @Override
    public String getPath() {
        return null;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }
}
