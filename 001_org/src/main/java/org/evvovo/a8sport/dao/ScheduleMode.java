package org.evvovo.a8sport.dao;

/**
 * One row of the date-grouped schedule list: a day title ({@link ScheduleTitleItem}) or a game
 * ({@link ScheduleItem}).
 */
public interface ScheduleMode {
}
