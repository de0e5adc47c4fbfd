/*
 * Data holder for one live-show room: stream addresses, host details, flags and counters. Every
 * field is public except isBottomMore.
 */
package org.evvovo.v4.bean;

public class LoveShowRoom {

    public int auth;
    public int line_status;
    public int rid;
    public String accid;
    public String channel;
    public String flv;
    public String hls;
    public String rtmp;
    public String stream_id;
    public String nickname;
    public String title;
    public String head;
    public String category_url;
    public String tagurl;
    public String h5Url;
    public String location;
    public int istest;
    public int sex;
    public int total;
    public String uid;
    public String extra_info;
    public int online;
    public long ctime;
    /**
     * Private and false by default, reached through isBottomMore and setBottomMore.
     */
    private boolean isBottomMore;
    /**
     * Starts as the "live now" status text until it is overwritten.
     */
    public String  status_msg="直播中";
    public int isconnect;
    public int seq;
    public int netroom;

    public boolean isBottomMore() {
        return isBottomMore;
    }

    public void setBottomMore(boolean bottomMore) {
        isBottomMore = bottomMore;
    }
}
