package org.melvetor.danmaku.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * A piece of server configuration kept by key (e.g. "NAV_CONTENT"), with when it was stored.
 */
@DatabaseTable(tableName = "confFromServer")
public class ConfFromServer {
    /**
     * Primary key, one row per key.
     */
    @DatabaseField(id = true)
    private String key;
    @DatabaseField
    private Date date;
    @DatabaseField
    private String data;

    public ConfFromServer() {
    }

    public ConfFromServer(String key, Date date, String data) {
        this.key = key;
        this.date = date;
        this.data = data;
    }

    public String getData() {
        return data;
    }

    /**
     * Only the data changes. date keeps the value it was built with.
     */
    public void setData(String data) {
        this.data = data;
    }
}
