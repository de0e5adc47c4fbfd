package org.evvovo.v3.model;

import org.json.JSONObject;

/**
 * One entry of a live quiz's winner feed: the winner's name (n) and the coins won (p; -1 when the
 * entry has none).
 */
public class EventRealtimeWinner {
    private final String n;
    private final int p;

    public EventRealtimeWinner(JSONObject json) {
        this.n = json.optString("n", "");
        // -1 marks an entry without a "p" key. A missing name reads as an empty string.
        this.p = json.optInt("p", -1);
    }

    public String getN() {
        return n;
    }

    public int getP() {
        return p;
    }
}
