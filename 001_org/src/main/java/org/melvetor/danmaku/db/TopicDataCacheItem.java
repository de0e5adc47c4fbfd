/*
 * Maps each row of the ORMLite table topicDataCache to a generated key, a file id and a cache
 * time; callers read or reset the time through the getter and setter.
 */
package org.melvetor.danmaku.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * When the topic data of one file id was last fetched (cacheTime in milliseconds).
 */
@DatabaseTable(tableName = "topicDataCache")
public class TopicDataCacheItem {
    /**
     * ORMLite fills this key in on insert, so the two-argument constructor leaves it unset.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String fileID;
    @DatabaseField
    private long cacheTime;

    /**
     * ORMLite uses this no-argument constructor to build the rows it reads back.
     */
    public TopicDataCacheItem() {
    }

    public TopicDataCacheItem(String fileID, long cacheTime) {
        this.fileID = fileID;
        this.cacheTime = cacheTime;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }
}
