package org.evvovo.a8sport.dao;

/**
 * A game of the sports feed shown in a hot-games header: either a coming or running game
 * ({@link ScheduleItem}) or a finished one ({@link ResultItem}).
 */
public interface HotMode {
}
