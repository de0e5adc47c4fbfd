package org.evvovo.a8sport.dao;

/**
 * The day header of the schedule list; the date is formatted "yyyy-MM-dd".
 */
public class ScheduleTitleItem implements ScheduleMode {
    private final String date;

    /**
     * The text is kept exactly as given; nothing here checks its format.
     */
    public ScheduleTitleItem(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }
}
