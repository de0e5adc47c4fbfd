/*
 * A profile snapshot for a user: identity, nickname, sex, location, follower and follow counts,
 * coin balance, vip, room and live data, avatars, star and rich levels, constellation and message
 * count. It also holds nested photo, RichInfo and StarInfo objects. Every field has a getter. Only
 * coin, isLook, location, nickName, sex, userLogoM and vip have setters, so the other fields can
 * be changed only by whatever fills the object directly.
 */
package com.zaltatro.fanxing.core.modul.user.entity;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

import java.util.List;

public class UserInfo implements ProtocolEntity {
	private long userId;
	private String nickName;
	private int sex;
	private String location;
	private String userName;
	private int fansCount;
	private int followCount;
	/**
	 * coin is a double, matching UserCoin.coin, so fractional balances pass through without
	 * rounding.
	 */
	private double coin;
	private int vip;
	private int roomId;
	private int status;
	private String userLogo;
	private int starCard;
	private int starLevel;
	private long kugouId;
	private int isLook;
	private int isGift;
	private String userLogoM;
	private String liveTimes;
	private long lastLiveTime;
	private String constellation;
	private int messageCount;

	/**
	 * These three references stay null until populated, so callers must null-check them before
	 * reading nested values.
	 */
	private List<PhotoInfo> photoInfoList;
	private RichInfo richInfo;
	private StarInfo starInfo;
	private int richLevel;

	public double getCoin() {
		return coin;
	}

	public String getConstellation() {
		return constellation;
	}

	public int getFansCount() {
		return fansCount;
	}

	public int getFollowCount() {
		return followCount;
	}

	public int getIsGift() {
		return isGift;
	}

	public int getIsLook() {
		return isLook;
	}

	public long getKugouId() {
		return kugouId;
	}

	public String getLiveTimes() {
		return liveTimes;
	}

	public String getLocation() {
		return location;
	}

	public int getMessageCount() {
		return messageCount;
	}

	public String getNickName() {
		return nickName;
	}

	/**
	 * Returns the stored list reference itself, so a caller that adds or removes items changes
	 * this object's list.
	 */
	public List<PhotoInfo> getPhotoInfoList() {
		return photoInfoList;
	}

	public RichInfo getRichInfo() {
		return richInfo;
	}

	public int getRichLevel() {
		return richLevel;
	}

	public int getRoomId() {
		return roomId;
	}

	public int getSex() {
		return sex;
	}

	public int getStarCard() {
		return starCard;
	}

	public StarInfo getStarInfo() {
		return starInfo;
	}

	public int getStarLevel() {
		return starLevel;
	}

	public long getUserId() {
		return userId;
	}

	public String getUserLogo() {
		return userLogo;
	}

	public String getUserLogoM() {
		return userLogoM;
	}

	public String getUserName() {
		return userName;
	}

	public int getVip() {
		return vip;
	}

	public void setCoin(double coin) {
		this.coin = coin;
	}

	public void setIsLook(int isLook) {
		this.isLook = isLook;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setUserLogoM(String userLogoM) {
		this.userLogoM = userLogoM;
	}

	public void setVip(int vip) {
		this.vip = vip;
	}

}
