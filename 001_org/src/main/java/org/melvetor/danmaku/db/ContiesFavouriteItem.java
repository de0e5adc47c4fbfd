/*
 * Stores a favourite channel as an ORMLite row whose only column, channelID, is also the id, so
 * each channel can appear only once in contiesfavourites.
 */
package org.melvetor.danmaku.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "contiesfavourites")
public class ContiesFavouriteItem {

    @DatabaseField(id = true)
    private int channelID;

    public ContiesFavouriteItem() {
        // ORMLite needs a no-arg constructor
    }
    
    public ContiesFavouriteItem(int channelID) {
        this.channelID = channelID;
    }
    
	@Override
	public String toString() {
		// Produces " , channelID= " followed by the id, for example " , channelID= 7".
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
