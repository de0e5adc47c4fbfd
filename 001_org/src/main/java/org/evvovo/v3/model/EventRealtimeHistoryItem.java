package org.evvovo.v3.model;

import java.util.List;

import org.json.JSONObject;
import org.melvetor.danmaku.db.OptionItem;

/**
 * A question of a live quiz the user has answered (the user's group list): the question, its
 * options, the right option (result) once it is decided (status 1), and the user's answer (bid).
 */
public class EventRealtimeHistoryItem {
    private final int id;
    private final String title;
    private final int points;
    private final int status;
    private final int result;
    private final List<OptionItem> options;
    private final EventRealtimeBid bid;

    public EventRealtimeHistoryItem(JSONObject json) {
        this.id = json.optInt("id", -1);
        this.title = json.optString("title", "");
        this.points = json.optInt("points", 0);
        this.status = json.optInt("status", 0);
        // Stays -1 while the reply sets no right option.
        this.result = json.optInt("result", -1);
        // Parsed like a group's options, so the percents are of this question's total votes.
        this.options = EventRealtimeGroupItem.readOptions(json.optJSONArray("options"));
        // optJSONObject gives null when the reply has no "bid" object, and that null is passed on
        // as is.
        this.bid = new EventRealtimeBid(json.optJSONObject("bid"));
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getPoints() {
        return points;
    }

    public int getStatus() {
        return status;
    }

    public int getResult() {
        return result;
    }

    public List<OptionItem> getOptions() {
        return options;
    }

    public EventRealtimeBid getBid() {
        return bid;
    }
}
