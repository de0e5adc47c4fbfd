/*
 * Plain data holder for one entry of a date navigation strip. It stores a date string, a week
 * number, a second date string named lbkDate and an integer day type, and exposes a getter and
 * setter for each.
 */
package org.melvetor.danmaku.player.program.bean;

public class DateNaviItem {
    String date;
    int week;
    String lbkDate;
    int dayType;

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public int getWeek() {
        return week;
    }

    public void setLbkDate(String lbkDate) {
        this.lbkDate = lbkDate;
    }

    public String getLbkDate() {
        return lbkDate;
    }

    public void setDayType(int dayType) {
        this.dayType = dayType;
    }

    public int getDaytype() {
        return dayType;
    }

    /**
     * Sets all four fields at once. The setters can overwrite any of them later.
     */
    public DateNaviItem(String date, int week, String lbkDate, int dayType) {
        this.date = date;
        this.week = week;
        this.lbkDate = lbkDate;
        this.dayType = dayType;
    }
}
