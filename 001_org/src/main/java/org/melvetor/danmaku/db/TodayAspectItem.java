/*
 * Carries one highlight entry exactly as given: the constructor sets all fields and only getters
 * follow. There are no getters for the four more-link fields.
 */
package org.melvetor.danmaku.db;

/**
 * A recommended programme of "today's highlights": channel, programme, date ("yyyy-MM-dd") and
 * start/end time ("HH:mm"), text, pictures and up to two "more" links.
 */
public class TodayAspectItem {
    /**
     * The channel's id, as distinct from its display name below.
     */
    private int tvid;
    private String titleName;
    private String channelName;
    /**
     * startTime and endTime are clock times only. A full moment needs the separate date field as
     * well.
     */
    private String startTime;
    private String endTime;
    private String info;
    private String icon_url;
    private String pic_url;
    private String back_url;
    private String more1_name;
    private String more1_url;
    private String more2_name;
    private String more2_url;
    /**
     * Kept apart from the times, so whoever shows or compares the entry joins the two.
     */
    private String date;

    /**
     * Takes fourteen values in field order. Most are strings, so two swapped arguments, such as
     * startTime and endTime, still compile and are stored without any check.
     */
    public TodayAspectItem(int tvid, String titleName, String channelName, String startTime, String endTime,
                           String info, String icon_url, String pic_url, String back_url, String more1_name,
                           String more1_url, String more2_name, String more2_url, String date) {
        this.tvid = tvid;
        this.titleName = titleName;
        this.channelName = channelName;
        this.startTime = startTime;
        this.endTime = endTime;
        this.info = info;
        this.icon_url = icon_url;
        this.pic_url = pic_url;
        this.back_url = back_url;
        this.more1_name = more1_name;
        this.more1_url = more1_url;
        this.more2_name = more2_name;
        this.more2_url = more2_url;
        this.date = date;
    }

    public int getTvid() {
        return tvid;
    }

    public String getTitleName() {
        return titleName;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getInfo() {
        return info;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getBack_url() {
        return back_url;
    }

    public String getDate() {
        return date;
    }
}
