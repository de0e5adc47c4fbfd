/*
 * A plain data holder, declared as a ProtocolEntity, for an account profile: username, avatar,
 * login token, numeric user id, registration time, vip type and dates, sex, nickname and score.
 * Each getter returns the stored value and each setter stores its argument unchanged. There is no
 * validation and nothing is derived, so the time fields stay exactly the strings they were given.
 */
package com.zaltatro.fanxing.core.modul.user.entity;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

public class KugouUserInfo implements ProtocolEntity {
	private String username;
	private String pic;//user头像
	private String token;//登录验证
	private long userid;
	private String reg_time;//	注册时间
	/**
	 * vip_type and sex are bare int codes that this class never interprets, and both read 0 until
	 * a setter runs.
	 */
	private int vip_type;
	private int sex;
	private String nickname;//昵称
	private String vip_end_time;//vip有效期
	private int score;
	/**
	 * bip_begin_time is kept as a raw string, like reg_time and vip_end_time, with no date
	 * parsing.
	 */
	private String bip_begin_time;

	public String getBip_begin_time() {
		return bip_begin_time;
	}

	public String getNickname() {
		return nickname;
	}

	public String getPic() {
		return pic;
	}

	public String getReg_time() {
		return reg_time;
	}

	public int getScore() {
		return score;
	}

	public int getSex() {
		return sex;
	}

	public String getToken() {
		return token;
	}

	public long getUserid() {
		return userid;
	}

	public String getUsername() {
		return username;
	}

	public String getVip_end_time() {
		return vip_end_time;
	}

	public int getVip_type() {
		return vip_type;
	}

	public void setBip_begin_time(String bip_begin_time) {
		this.bip_begin_time = bip_begin_time;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setReg_time(String reg_time) {
		this.reg_time = reg_time;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUserid(int userid) {
		this.userid = userid;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setVip_end_time(String vip_end_time) {
		this.vip_end_time = vip_end_time;
	}

	public void setVip_type(int vip_type) {
		this.vip_type = vip_type;
	}
}
