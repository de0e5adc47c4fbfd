/*
 * Holds a user's card data in private fields behind getters and setters, with two string fields
 * defaulting to empty strings, nested star and rich info objects, and a toString that prints all
 * twelve fields.
 */
package com.zaltatro.fanxing.core.modul.liveroom.entity;

import com.zaltatro.fanxing.core.modul.user.entity.RichInfo;
import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

public class UserInfoCardEntity implements ProtocolEntity {

	private long userId;
	private String logoUrl = "";
	private String nickName = "";
	private int sex;
	private int richLevel;
	private int medalValue;
	private boolean admin;
	//主播星级
	private int starLevel;
	//用户星级
	private int shineLevel;
	/**
	 * The fully qualified user-package type is needed because a plain StarInfo here would resolve
	 * to the liveroom StarInfo class in this same package.
	 */
	private com.zaltatro.fanxing.core.modul.user.entity.StarInfo starInfo;
	private RichInfo richInfo;
	/**
	 * Spelled folow, and its getter and setter keep that spelling.
	 */
	private int folow;

    /**
     * getAdmin and isAdmin both return the same admin field, so the two are interchangeable.
     */
    public boolean getAdmin(){
        return admin;
    }

    public int getFolow() {
		return folow;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public int getMedalValue() {
		return medalValue;
	}

	public String getNickName() {
		return nickName;
	}

	public RichInfo getRichInfo() {
		return richInfo;
	}

	public int getRichLevel() {
		return richLevel;
	}

	public int getSex() {
		return sex;
	}

	public int getShineLevel() {
		return shineLevel;
	}

	public com.zaltatro.fanxing.core.modul.user.entity.StarInfo getStarInfo() {
		return starInfo;
	}

	public int getStarLevel() {
		return starLevel;
	}

	public long getUserId() {
		return userId;
	}

	public boolean isAdmin() {
		return admin;
	}

	public void setAdmin(boolean admin) {
		this.admin = admin;
	}

	public void setFolow(int folow) {
		this.folow = folow;
	}

	/**
	 * Accepts null, which replaces the empty-string default; toString then prints null inside the
	 * quotes.
	 */
	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public void setMedalValue(int medalValue) {
		this.medalValue = medalValue;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setRichInfo(RichInfo richInfo) {
		this.richInfo = richInfo;
	}

	public void setRichLevel(int richLevel) {
		this.richLevel = richLevel;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setShineLevel(int shineLevel) {
		this.shineLevel = shineLevel;
	}

	public void setStarInfo(com.zaltatro.fanxing.core.modul.user.entity.StarInfo starInfo) {
		this.starInfo = starInfo;
	}

	public void setStarLevel(int starLevel) {
		this.starLevel = starLevel;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	/**
	 * Concatenates every field; starInfo and richInfo are printed through their own toString, or
	 * as null when unset.
	 */
	@Override
	public String toString() {
		return "UserInfoCardEntity{" +
				"userId=" + userId +
				", logoUrl='" + logoUrl + '\'' +
				", nickName='" + nickName + '\'' +
				", sex=" + sex +
				", richLevel=" + richLevel +
				", shineLevel=" + shineLevel +
				", medalValue=" + medalValue +
				", starLevel=" + starLevel +
				", admin=" + admin +
				", starInfo=" + starInfo +
				", richInfo=" + richInfo +
				", folow=" + folow +
				'}';
	}
}
