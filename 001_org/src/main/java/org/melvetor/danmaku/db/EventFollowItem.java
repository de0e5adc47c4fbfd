package org.melvetor.danmaku.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * An upcoming event the user follows: its id, title and start time ("yyyy-MM-dd HH:mm:ss"); rows
 * whose time has passed are dropped.
 */
@DatabaseTable(tableName = "t_event_follow")
public class EventFollowItem {
    @DatabaseField(id = true)
    private long event_id;
    @DatabaseField
    private String event_title;
    /**
     * Kept as text. Parse it with the "yyyy-MM-dd HH:mm:ss" pattern to compare times.
     */
    @DatabaseField
    private String event_time;

    public EventFollowItem() {
    }

    public EventFollowItem(long event_id, String event_title, String event_time) {
        this.event_id = event_id;
        this.event_title = event_title;
        this.event_time = event_time;
    }

    public long getEvent_id() {
        return event_id;
    }

    public String getEvent_time() {
        return event_time;
    }
}
