package org.evvovo.v3.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.melvetor.danmaku.db.OptionItem;

/**
 * One question (option group) of a live quiz: its id, title, the coins it costs (points) and pays
 * for a right answer (gain), its status and its options; read from the current-group list or made
 * from a pushed update.
 */
public class EventRealtimeGroupItem {
    private final int id;
    private final String title;
    private final int points;
    private final int status;
    private final int gain;
    private final List<OptionItem> options;

    public EventRealtimeGroupItem(int id, String title, int points, int status, int gain, List<OptionItem> options) {
        this.id = id;
        this.title = title;
        this.points = points;
        this.status = status;
        this.gain = gain;
        // A null option list becomes an empty one, so getOptions never returns null.
        this.options = options == null ? new ArrayList<OptionItem>() : options;
    }

    public EventRealtimeGroupItem(JSONObject json) {
        // Missing keys fall back to id -1, an empty title, 0 points, status and gain, and no
        // options.
        this(json.optInt("id", -1), json.optString("title", ""), json.optInt("points", 0),
                json.optInt("status", 0), json.optInt("gain", 0), readOptions(json.optJSONArray("options")));
    }

    /** the options of a group; each option's percent is of the group's total votes */
    static List<OptionItem> readOptions(JSONArray array) {
        List<OptionItem> list = new ArrayList<OptionItem>();
        if (array == null) {
            return list;
        }
        // The first pass sums every option's num1 so each OptionItem gets the group total. For
        // example, num1 of 3 and 1 give a total of 4.
        int total = 0;
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            // Entries that are not objects count 0 here and are skipped below.
            total += o == null ? 0 : o.optInt("num1", 0);
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            if (o != null) {
                list.add(new OptionItem(o, total));
            }
        }
        return list;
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

    public int getGain() {
        return gain;
    }

    public List<OptionItem> getOptions() {
        return options;
    }
}
