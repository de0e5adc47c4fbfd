package org.evvovo.v3.model;

import org.json.JSONObject;

/**
 * The user's answer to one question of a live quiz ("bid" of a history item): the option id voted
 * for and the coins it gained.
 */
public class EventRealtimeBid {
    private final int vote;
    private final int gain;

    public EventRealtimeBid(JSONObject json) {
        // A null object gives vote -1 and gain 0, the same as missing keys.
        this.vote = json == null ? -1 : json.optInt("vote", -1);
        this.gain = json == null ? 0 : json.optInt("gain", 0);
    }

    public int getVote() {
        return vote;
    }

    public int getGain() {
        return gain;
    }
}
