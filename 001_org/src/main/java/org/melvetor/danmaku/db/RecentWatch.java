package org.melvetor.danmaku.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A channel the user watched lately; the "my" page counts them.
 */
@DatabaseTable(tableName = "recentWatch")
public class RecentWatch {
    /**
     * tv_id is the key, so the table holds at most one row per channel.
     */
    @DatabaseField(id = true)
    private int tv_id;
    @DatabaseField
    private long watchTime;
}
