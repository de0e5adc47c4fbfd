package com.zaltatro.fanxing.core.modul.user.entity;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

/*
 * coin	喜币数量
	liveStatus	直播状态
	managerRooms	房管身份标识
	nickName	用户昵称
	userId	用户ID
	userLogoM	用户头像大图
 */
public class UserCoin implements ProtocolEntity {
	/**
	 * Fields are public and mirror the names in the header comment, so renaming one changes what
	 * the class carries.
	 */
	public long userId;
	public String nickName;
	public double coin;
	public String userLogoM;
	public int liveStatus;
	public int managerRooms;
	
}
