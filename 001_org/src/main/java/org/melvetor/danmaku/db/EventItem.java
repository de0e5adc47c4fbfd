/*
 * Parses one event record from a JSON object into a serializable bean that also implements
 * EventsModel, so it can be handled through getEventsModel and getTitle. All parsing happens in
 * the JSON constructor. Scalar fields are read first, then the options string is parsed as a JSON
 * array, and each element becomes an OptionItem built with this event's num1. The no-argument
 * constructor leaves every field at its Java default, including a null options list, and callers
 * fill it through setters. After construction the class only stores and returns values, and index
 * is never read from JSON.
 */
package org.melvetor.danmaku.db;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.evvovo.v3.model.EventsModel;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.DateUtil;
import org.melvetor.danmaku.helper.JSONUtils;
import org.melvetor.danmaku.helper.StringUtils;

public class EventItem implements EventsModel, Serializable {
    private static final long serialVersionUID = -1350037829820045946L;
    private long id;
    private String title1;
    private String title2;
    private String title3;
    private int status;
    private String pic1;
    private int eventType;
    private String startTime;
    private String endTime;
    private String ptype;
    private String tvIds;
    private int num1;
    private int vote;
    private String results;
    private int bid;
    /**
     * Not part of the JSON payload; stays 0 until setIndex is called.
     */
    private int index;
    private int gain;
    private List<OptionItem> options;
    private String voteTime;

    public EventItem() {

    }

    /**
     * Each JSONUtils call passes a per-key fallback as its third argument, for example -1 for id,
     * status and vote, 3 for eventType, "1" for ptype and 0 for bid and gain.
     */
    public EventItem(JSONObject json) {
        this.id = JSONUtils.getLong(json, "id", -1);
        this.title1 = JSONUtils.getString(json, "title1", "");
        this.title2 = JSONUtils.getString(json, "title2", "");
        this.title3 = JSONUtils.getString(json, "title3", "");
        this.status = JSONUtils.getInt(json, "status", -1);
        this.pic1 = JSONUtils.getString(json, "pic1", "");
        this.eventType = JSONUtils.getInt(json, "eventType", 3);
        this.startTime = JSONUtils.getString(json, "startTime", "");
        this.endTime = JSONUtils.getString(json, "endTime", "");
        this.ptype = JSONUtils.getString(json, "ptype", "1");
        this.tvIds = JSONUtils.getString(json, "tvIds", "");
        // num1 is read as a string with fallback "10000" and converted by StringUtils.parseInt. It
        // must be assigned here, before the options loop, because every OptionItem is constructed
        // with it.
        this.num1 = StringUtils.parseInt(JSONUtils.getString(json, "num1", "10000"));
        this.vote = JSONUtils.getInt(json, "vote", -1);
        this.bid = JSONUtils.getInt(json, "bid", 0);
        this.gain = JSONUtils.getInt(json, "gain", 0);
        this.results = JSONUtils.getString(json, "results", "");
        // The fallback is the current time formatted with DateUtil.dateTimeFormat, and Java
        // evaluates that argument on every call, even when the JSON already carries voteTime.
        this.voteTime = JSONUtils.getString(json, "voteTime", DateUtil.dateTimeFormat.format(new Date()));
        //options
        String options_str = JSONUtils.getString(json, "options", "");
        // options arrives as a JSON string rather than a nested array. If it is missing, the
        // fallback "" fails to parse as a JSONArray, the exception is printed, options_json stays
        // null and options is left null.
        JSONArray options_json = null;
        try {
            options_json = new JSONArray(options_str);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // A list is created only when parsing succeeded, so an unparseable options value leaves
        // the field null while "[]" yields an empty list.
        if (options_json != null) {
            this.options = new ArrayList<>();
            for (int option_index = 0; option_index < options_json.length(); option_index++) {
                try {
                    // An element that is not a JSON object throws here and is skipped, so the list
                    // can be shorter than the array; its trace is printed only when
                    // Constants.Debug is set.
                    JSONObject itemJson = options_json.getJSONObject(option_index);
                    OptionItem optionItem = new OptionItem(itemJson, num1);
                    this.options.add(optionItem);
                } catch (JSONException e) {
                    if (Constants.Debug) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle1() {
        return title1;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public String getPic1() {
        return pic1;
    }

    public void setPic1(String pic1) {
        this.pic1 = pic1;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTvIds() {
        return tvIds;
    }

    public void setTvIds(String tvIds) {
        this.tvIds = tvIds;
    }

    public String getPtype() {
        return ptype;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int current_index) {
        this.index = current_index;
    }

    public int getNum1() {
        return num1;
    }

    public void setNum1(int num1) {
        this.num1 = num1;
    }

    public int getVote() {
        return vote;
    }

    public void setVote(int result) {
        this.vote = result;
    }


    public int getBid() {
        return bid;

    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public int getGain() {
        return gain;
    }

    public void setGain(int gain) {
        this.gain = gain;
    }

    public List<OptionItem> getOptions() {
        return options;
    }

    public void setOptions(List<OptionItem> options) {
        this.options = options;
    }

    public String getTitle3() {
        return title3;
    }

    public void setTitle3(String title3) {
        this.title3 = title3;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getVoteTime() {
        return voteTime;
    }

    public void setVoteTime(String voteTime) {
        this.voteTime = voteTime;
    }

    public String getResults() {
        return results;
    }

    public void setResults(String results) {
        this.results = results;
    }

    @Override
    public int getEventsModel() {
        // Every EventItem reports the fixed value 1 through the EventsModel interface.
        return 1;
    }

    @Override
    public String getTitle() {
        // Joins title1 and title2 with one space, so "Final" and "Round 2" give "Final Round 2".
        // An empty title2 leaves a trailing space, and title3 is not included.
        return this.title1 + " " + this.title2;
    }
}
