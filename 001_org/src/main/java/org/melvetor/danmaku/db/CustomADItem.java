/*
 * Plain holder for one custom ad's title, two info lines, download and picture links and an int
 * yunbi value, with getters and setters and no persistence annotations.
 */
package org.melvetor.danmaku.db;

public class CustomADItem {
	private String title;
	private String info1;
	private String info2;
	private String downUrl;
	private String picUrl;
	private int yunbi;
	
	
	/**
	 * Every field stays null or 0 until it is set.
	 */
	public CustomADItem() {
	}



	/**
	 * Stores all six arguments as given, without checks.
	 */
	public CustomADItem(String title, String info1, String info2, String downUrl,
			String picUrl, int yunbi) {
		this.title = title;
		this.info1 = info1;
		this.info2 = info2;
		this.downUrl = downUrl;
		this.picUrl = picUrl;
		this.yunbi = yunbi;
	}



	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getInfo1() {
		return info1;
	}

	public void setInfo1(String info1) {
		this.info1 = info1;
	}

	public String getInfo2() {
		return info2;
	}

	public void setInfo2(String info2) {
		this.info2 = info2;
	}

	public String getDownUrl() {
		return downUrl;
	}

	public void setDownUrl(String downUrl) {
		this.downUrl = downUrl;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}



	public int getYunbi() {
		return yunbi;
	}



	public void setYunbi(int yunbi) {
		this.yunbi = yunbi;
	}

}
