/*
 * Maps one user-added source row to the ORMLite table diy_sources, storing each public field in
 * the column named by its annotation.
 */
package org.evvovo.v3.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "diy_sources")
public class DiySourceItem implements Serializable {
    /**
     * Because of generatedId, ORMLite assigns source_id when a row is created, so a new item does
     * not need to set it first.
     */
    @DatabaseField(columnName = "source_id", generatedId = true)
    public int sourceId;
    @DatabaseField(columnName = "source")
    public String source;
    @DatabaseField(columnName = "title")
    public String title;
    @DatabaseField(columnName = "type")
    public String type;
    @DatabaseField(columnName = "web_address")
    public String webAddress;
    @DatabaseField(columnName = "from")
    public String from;
    /**
     * tvId is stored as an int, while the column next to it, tv_name, holds the channel's name as
     * text.
     */
    @DatabaseField(columnName = "tvId")
    public int tvId;
    @DatabaseField(columnName = "tv_name")
    public String tvName;
    @DatabaseField(columnName = "channel_name")
    public String channelName;
}
