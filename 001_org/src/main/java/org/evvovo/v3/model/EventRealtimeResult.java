package org.evvovo.v3.model;

import java.io.Serializable;

/**
 * The outcome of a live-quiz question for the user: which event and option group, how many play,
 * and the coins gained (0 when the answer was wrong or is not decided yet).
 */
public class EventRealtimeResult implements Serializable {
    private static final long serialVersionUID = 1L;

    private final long eventId;
    private final int num1;
    private final int optionGroup;
    private final int gainPoints;

    /**
     * Copies the event id, player count and option group as they stand in the update. A group of
     * -1 means none was on air.
     */
    public EventRealtimeResult(EventRealtimeUpdate eu) {
        this.eventId = eu.getEventId();
        this.num1 = eu.getNum1();
        this.optionGroup = eu.getOptionGroup();
        // Always 0 from this constructor, since nothing of the update's gain is copied.
        this.gainPoints = 0;
    }

    public long getEventId() {
        return eventId;
    }

    public int getNum1() {
        return num1;
    }

    public int getOptionGroup() {
        return optionGroup;
    }

    public int getGainPoints() {
        return gainPoints;
    }
}
