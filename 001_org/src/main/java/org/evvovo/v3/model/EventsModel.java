package org.evvovo.v3.model;

/**
 * An entry of the event lists: a bet/vote event (EventItem, model 1) or a live quiz
 * (EventRealtime, model 2).
 */
public interface EventsModel {
    /** 1 for an EventItem, 2 for an EventRealtime. */
    int getEventsModel();

    int getEventType();

    String getTitle();

    String getPic1();

    String getStartTime();

    String getEndTime();

    int getNum1();
}
