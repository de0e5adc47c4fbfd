/*
 * Pairs a user id with an isNew int flag through plain getters and setters; both read 0 until set.
 */
package com.zaltatro.fanxing.core.modul.user.entity;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

public class UserIdInfo implements ProtocolEntity {

	private int isNew;
	/**
	 * 用户ID
	 */
	private long userId;

	public int getIsNew() {
		return isNew;
	}

	public long getUserId() {
		return userId;
	}

	public void setIsNew(int isNew) {
		this.isNew = isNew;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}
}
