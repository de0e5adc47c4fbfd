/*
 * Plain protocol entity for one entry in the fans list. It holds counts, relationship and live
 * flags, level numbers, address strings and two ids. FansListActivity passes its userId when a
 * row's profile is opened.
 */
package com.zaltatro.fanxing.core.modul.information.entity;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

public class FansInfo implements ProtocolEntity {

	/** 粉丝数 */
	public int fansCount;
	/** 关注数 */
	public int followCount;
	public int isHasView;
	/** 是否互相关注 */
	public int isEach;
	/** 是否在直播中 */
	public int isLive;
	/** 用户繁星等级 */
	public int starLevel;
	/** 用户富豪等级 */
	public int richLevel;
	/** 关注的用户id */
	public int followUserId;
	/** 关注时间 */
	public long addTime;
	/** 昵称 */
	public String nickName;
	/** 用户头像地址 */
	public String userLogo;
	/** 用户繁星图标地址 */
	public String starIcon;
	/** 用户富豪图标地址 */
	public String richIcon;
	
	/**
	 * Read by FansListActivity.openUserInfo, which widens it to long for the profile launcher.
	 */
	public int userId;
}
