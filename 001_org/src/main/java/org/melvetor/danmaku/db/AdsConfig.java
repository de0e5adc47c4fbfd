/*
 * Persists advertising settings in the ORMLite table t_ads_config, with each annotated field
 * mapped to a column. ads_type is the id column, so there can be at most one row per ad type.
 */
package org.melvetor.danmaku.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable(tableName = "t_ads_config")
public class AdsConfig {
	@DatabaseField(id=true)
	private int ads_type;
	@DatabaseField
	private int prob;
	@DatabaseField
	private Date refresh_time;
	@DatabaseField
	private String data;
	
	/**
	 * The four-argument constructor does not set these, so they stay 0 and null until a setter
	 * runs or a row is loaded.
	 */
	@DatabaseField
	private int param0;
	@DatabaseField
	private String param1;
	
	/**
	 * ORMLite creates instances through this no-argument constructor and then fills the fields
	 * from a row.
	 */
	public AdsConfig() {
		
	}
	
	/**
	 * 构造 AdsConfig 实例
	 * @param ads_type	广告类型
	 * @param prob 		出现概率
	 * @param refresh_time 刷新时间
	 * @param data 		数据
	 */
	public AdsConfig(int ads_type, int prob, Date refresh_time, String data) {
		this.ads_type = ads_type;
		this.prob = prob;
		this.refresh_time = refresh_time;
		this.data = data;
	}

	public int getAds_type() {
		return ads_type;
	}

	public void setAds_type(int ads_type) {
		this.ads_type = ads_type;
	}

	public int getProb() {
		return prob;
	}

	public void setProb(int prob) {
		this.prob = prob;
	}

	public Date getRefresh_time() {
		return refresh_time;
	}

	public void setRefresh_time(Date refresh_time) {
		this.refresh_time = refresh_time;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public int getParam0() {
		return param0;
	}

	public void setParam0(int param0) {
		this.param0 = param0;
	}
	
	public String getParam1() {
		return param1;
	}
	
	public void setParam1(String param1) {
		this.param1 = param1;
	}
	
}
