package org.evvovo.v3.model;

import java.io.Serializable;

/**
 * The end of a live quiz for the user: the coins gained and how many questions paid out, as the
 * event list reports them (gain, gainCount).
 */
public class EventRealtimeFinish implements Serializable {
    private static final long serialVersionUID = 1L;

    private final int gain;
    private final int gainCount;

    /**
     * Copies both counts at construction, so later changes to the EventRealtime do not reach this
     * object.
     */
    public EventRealtimeFinish(EventRealtime er) {
        this.gain = er.getGain();
        this.gainCount = er.getGainCount();
    }

    public int getGain() {
        return gain;
    }

    public int getGainCount() {
        return gainCount;
    }
}
