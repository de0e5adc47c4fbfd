package org.evvovo.v3.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.melvetor.danmaku.db.OptionItem;

/**
 * The state of a running live quiz handed to its answer page: the event (id, title, players) and
 * the question on air (option group, title, cost, gain and options; none until one is pushed). The
 * option list is the page's list of {"id", "title"} rows, filled per question.
 */
public class EventRealtimeUpdate implements Serializable {
    private static final long serialVersionUID = 1L;

    private final long eventId;
    private final String title;
    private final int num1;
    private final int points;
    private final long gain;
    /**
     * -1 means no question is on air yet.
     */
    private int optionGroup = -1;
    /**
     * Kept in a serializable ArrayList. Its map values must be serializable too, or serializing
     * this object fails.
     */
    private final ArrayList<Map<String, Object>> optionList = new ArrayList<Map<String, Object>>();
    /**
     * Transient, so it is left out when the object is serialized and is null after
     * deserialization. The getter then makes an empty list.
     */
    private transient List<OptionItem> groupOptionItemList;

    public EventRealtimeUpdate(EventRealtime er) {
        this.eventId = er.getId();
        this.title = er.getTitle();
        this.num1 = er.getNum1();
        this.points = er.getPoints();
        this.gain = er.getGain();
    }

    public long getEventId() {
        return eventId;
    }

    public String getTitle() {
        return title;
    }

    public int getNum1() {
        return num1;
    }

    public int getPoints() {
        return points;
    }

    public long getGain() {
        return gain;
    }

    public int getOptionGroup() {
        return optionGroup;
    }

    public List<Map<String, Object>> getOptionList() {
        return optionList;
    }

    public List<OptionItem> getGroupOptionItemList() {
        if (groupOptionItemList == null) {
            groupOptionItemList = new ArrayList<OptionItem>();
        }
        return groupOptionItemList;
    }
}
