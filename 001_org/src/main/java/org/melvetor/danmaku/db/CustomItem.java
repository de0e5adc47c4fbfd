package org.melvetor.danmaku.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName="custom")
public class CustomItem{

	@DatabaseField
	private int data1;
	@DatabaseField
	private int data2;
	@DatabaseField
	private String string1;
	@DatabaseField
	private String string2;
	@DatabaseField
	private long long1;
	@DatabaseField
	private long long2;

	/**
	 * ORMLite assigns this id when the row is inserted, so new objects carry 0 until then.
	 */
	@DatabaseField(generatedId = true)
	private int id;
	
	@DatabaseField
	private int rating;
	
	@DatabaseField
	private String tvName;
	
	@DatabaseField
	private String tvUrl;

	public CustomItem(){
		
	}
	// ORMLite needs a no-arg constructor

	public CustomItem(String stringa,String stringb,int  bin) {
		// Sets only the name, url and rating; the spare data, string and long columns keep their
		// defaults of 0 or null.
		tvName=stringa;
		tvUrl=stringb;
		rating = bin;
	}

	public String getTvName() {
		return tvName;
	}

	public void setTvName(String tvName) {
		this.tvName = tvName;
	}

	public String getTvUrl() {
		return tvUrl;
	}

	public void setTvUrl(String tvUrl) {
		this.tvUrl = tvUrl;
	}

	
}
