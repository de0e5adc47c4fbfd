/*
 * ORMLite entity for the favourites table holding only a channel ID, which is the primary key, so
 * each channel appears at most once.
 */
package org.melvetor.danmaku.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "favourites")
public class FavouriteItem {
    @DatabaseField(id = true)
    private int channelID;

    public FavouriteItem() {
    }

    /**
     * The argument named programID is stored as channelID.
     */
    public FavouriteItem(int programID) {
        this.channelID = programID;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(" , channelID= ").append(channelID);
        return sb.toString();
    }

    public int getChannelID() {
        return channelID;
    }

    public void setChannelID(int channelID) {
        this.channelID = channelID;
    }
}
