package org.melvetor.danmaku.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Table of database versions up to 4; DBHelper only drops it on upgrade.
 */
@DatabaseTable(tableName = "itemBean")
public class ItemBean {
    /**
     * The key is the only column, and there are no accessors.
     */
    @DatabaseField(id = true)
    private int id;
}
