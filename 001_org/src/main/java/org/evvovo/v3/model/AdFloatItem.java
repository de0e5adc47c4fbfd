/*
 * Holds one floating ad entry on top of the fields inherited from NavigationItem, as a plain data
 * holder with no logic beyond accessors. The private fields are all strings reached through
 * getters and setters. typ1, title, hide and show_width_height are public and have no accessors,
 * so callers read and write them directly. toString combines this class's private fields with the
 * inherited type and info1 to info7 values, read through the parent's getters.
 */
package org.evvovo.v3.model;

import org.melvetor.danmaku.db.NavigationItem;

public class AdFloatItem extends NavigationItem {
    private String adId;//广告id
    private String tvId;//群组id
    private String pos;
    /**
     * times and interval are kept as raw strings, so any caller that needs numbers must parse them
     * itself.
     */
    private String times;
    private String interval;
    private String pic1;//角标图片1
    /**
     * minExp is also a string here, with no range or format check.
     */
    private String minExp;
    public String typ1;//角标文字1
    public String title;//标题
    private String area;//地域
    public String hide;// 该左下角广告隐藏时间
    /**
     * Starts as "65*65" for every new instance and keeps that text until a caller overwrites it;
     * nothing in this class splits it into width and height.
     */
    public String show_width_height = "65*65";

    public AdFloatItem() {
        super();
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getTvId() {
        return tvId;
    }

    public void setTvId(String tvId) {
        this.tvId = tvId;
    }

    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getInterval() {
        return interval;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public String getPic1() {
        return pic1;
    }

    public void setPic1(String pic1) {
        this.pic1 = pic1;
    }

    public String getMinExp() {
        return minExp;
    }

    public void setMinExp(String minExp) {
        this.minExp = minExp;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    @Override
    public String toString() {
        // Covers the private fields and the inherited type and info values, but not the public
        // fields typ1, title, hide or show_width_height.
        return "AdFloatItem{" +
                "adId='" + adId + '\'' +
                ", tvId='" + tvId + '\'' +
                ", pos='" + pos + '\'' +
                ", times='" + times + '\'' +
                ", interval='" + interval + '\'' +
                ", pic1='" + pic1 + '\'' +
                ", minExp='" + minExp + '\'' +
                ", area='" + area + '\'' +
                ", type='" + getType() + '\'' +
                ", info1='" + getInfo1() + '\'' +
                ", info2='" + getInfo2() + '\'' +
                ", info3='" + getInfo3() + '\'' +
                ", info4='" + getInfo4() + '\'' +
                ", info5='" + getInfo5() + '\'' +
                ", info6='" + getInfo6() + '\'' +
                ", info7='" + getInfo7() + '\'' +
                '}';
    }
}
