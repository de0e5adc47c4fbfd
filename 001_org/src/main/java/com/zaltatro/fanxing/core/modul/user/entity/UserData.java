/*
 * Login credentials in one of two forms, chosen by the constructor. The four-argument form stores
 * partner id, openid, access token and unionid and marks isThirdparty true. The two-argument form
 * stores account and password and marks it false. There are no setters, so the values stay fixed
 * after construction. The fields of the unused form stay null, or 0 for partnerid.
 */
package com.zaltatro.fanxing.core.modul.user.entity;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

public class UserData implements ProtocolEntity {
	private String openid;
	private String accesstoken;
	private String unionid;
	/**
	 * 合作方ID
	 */
	private int partnerid;

	private String account;

	private String password;

	private boolean isThirdparty;

	public UserData(int partnerid, String openid, String accesstoken, String unionid) {
		this.partnerid = partnerid;
		this.openid = openid;
		this.accesstoken = accesstoken;
		this.unionid = unionid;
		this.isThirdparty = true;
	}

	public UserData(String account, String password) {
		this.account = account;
		this.password = password;
		this.isThirdparty = false;
	}

	public String getAccesstoken() {
		return accesstoken;
	}

	public String getAccount() {
		return account;
	}

	public String getOpenid() {
		return openid;
	}

	public int getPartnerid() {
		return partnerid;
	}

	public String getPassword() {
		return password;
	}

	public String getUnionid() {
		return unionid;
	}

	public boolean isThirdparty() {
		return isThirdparty;
	}
}
