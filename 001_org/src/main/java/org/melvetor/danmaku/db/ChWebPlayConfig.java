/*
 * Holds per-channel play settings as plain fields with getters and setters. Unlike the ORMLite
 * types beside it, it has no table annotations, so it is not mapped to a table by itself.
 */
package org.melvetor.danmaku.db;

public class ChWebPlayConfig {
	private int tvid;
	private int yunbiLimit;
	private String area;
	private int state;
	private int showYunbi;
	private String showArea;
	
	/**
	 * Leaves every int at 0 and both strings null until the setters run.
	 */
	public ChWebPlayConfig() {
	}
	
	/**
	 * Copies the six values as given, without validation.
	 */
	public ChWebPlayConfig(int tvid, int yunbiLimit, String area, int state,
			int showYunbi, String showArea) {
		this.tvid = tvid;
		this.yunbiLimit = yunbiLimit;
		this.area = area;
		this.state = state;
		this.showYunbi = showYunbi;
		this.showArea = showArea;
	}
	
	public int getTvid() {
		return tvid;
	}
	public void setTvid(int tvid) {
		this.tvid = tvid;
	}
	public int getYunbiLimit() {
		return yunbiLimit;
	}
	public void setYunbiLimit(int yunbiLimit) {
		this.yunbiLimit = yunbiLimit;
	}
	public String getArea() {
		return area;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public int getState() {
		return state;
	}
	public void setState(int state) {
		this.state = state;
	}
	public int getShowYunbi() {
		return showYunbi;
	}
	public void setShowYunbi(int showYunbi) {
		this.showYunbi = showYunbi;
	}
	public String getShowArea() {
		return showArea;
	}
	public void setShowArea(String showArea) {
		this.showArea = showArea;
	}
	
	
}
