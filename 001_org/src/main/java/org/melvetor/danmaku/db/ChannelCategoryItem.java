/*
 * Maps one row of the channelCategory table through ORMLite, linking a channel (tv_id) to a
 * category under a tag, with a rating. ORMLite needs the empty constructor to read rows, and the
 * other one builds the key.
 */
package org.melvetor.danmaku.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Which channel belongs to which category of a tag; the key joins tag, category and tv_id.
 */
@DatabaseTable(tableName = "channelCategory")
public class ChannelCategoryItem {
    @DatabaseField(id = true)
    private String id;
    @DatabaseField
    private String tag;
    @DatabaseField
    private String category;
    @DatabaseField
    private int tv_id;
    /**
     * Stored, but this class has no getter for it.
     */
    @DatabaseField
    private double rating;

    public ChannelCategoryItem() {
    }

    public ChannelCategoryItem(String tag, String category, int tv_id, double rating) {
        // For example tag "news", category "sports" and tv_id 12 give the key "news_sports_12".
        // The same three values always give the same key, so saving them again addresses the same
        // row.
        this.id = tag + "_" + category + "_" + tv_id;
        this.tag = tag;
        this.category = category;
        this.tv_id = tv_id;
        this.rating = rating;
    }

    public String getTag() {
        return tag;
    }

    public String getCategory() {
        return category;
    }

    public int getTv_id() {
        return tv_id;
    }
}
