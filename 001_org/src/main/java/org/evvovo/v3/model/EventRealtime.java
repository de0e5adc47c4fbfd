/*
 * Holds one event row parsed from JSON and exposes it through EventsModel. The JSON constructor is
 * the only path that fills most fields, because the no-argument one leaves them at Java defaults
 * and tvIds is the only field with a setter.
 */
package org.evvovo.v3.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A live quiz on one or more channels (event type 4), read from the event list reply; status 1
 * means it is running.
 */
public class EventRealtime implements EventsModel, Serializable {
    private static final long serialVersionUID = 1L;

    private long id;
    private String title;
    private String pic1;
    private int eventType;
    private String startTime;
    private String endTime;
    private int status;
    private String tvIds;
    private int num1;
    private int bidCount;
    private int gain;
    private int gainCount;
    private int points;

    public EventRealtime() {
    }

    /**
     * Each opt call falls back when a key is absent: -1 for id and status, 4 for eventType, empty
     * text for strings and 0 for counts. A bare {} therefore yields an event of type 4 with id -1
     * and status -1.
     */
    public EventRealtime(JSONObject json) {
        this.id = json.optLong("id", -1);
        // The title comes from the key title1, not title.
        this.title = json.optString("title1", "");
        this.pic1 = json.optString("pic1", "");
        this.eventType = json.optInt("eventType", 4);
        this.startTime = json.optString("startTime", "");
        this.endTime = json.optString("endTime", "");
        this.status = json.optInt("status", -1);
        this.tvIds = json.optString("tvIds", "");
        this.num1 = json.optInt("num1", 0);
        this.bidCount = json.optInt("bidCount", 0);
        this.gain = json.optInt("gain", 0);
        this.gainCount = json.optInt("gainCount", 0);
        this.points = json.optInt("points", 0);
    }

    @Override
    public int getEventsModel() {
        // A fixed kind tag: every EventRealtime reports 2, whatever its eventType.
        return 2;
    }

    @Override
    public int getEventType() {
        return eventType;
    }

    public long getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getPic1() {
        return pic1;
    }

    @Override
    public String getStartTime() {
        return startTime;
    }

    @Override
    public String getEndTime() {
        return endTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTvIds() {
        return tvIds;
    }

    /**
     * The only setter, so tvIds is the one field that can change after parsing.
     */
    public void setTvIds(String tvIds) {
        this.tvIds = tvIds;
    }

    @Override
    public int getNum1() {
        return num1;
    }

    public int getBidCount() {
        return bidCount;
    }

    public int getGain() {
        return gain;
    }

    public int getGainCount() {
        return gainCount;
    }

    public int getPoints() {
        return points;
    }
}
