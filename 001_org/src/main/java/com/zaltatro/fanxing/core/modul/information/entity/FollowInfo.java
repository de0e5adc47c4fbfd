package com.zaltatro.fanxing.core.modul.information.entity;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

/**
 * Unlike FansInfo, the followed user's id here is a long, so it compares directly with the session
 * user id.
 */
public class FollowInfo implements ProtocolEntity {

	/** 粉丝数 */
	public int fansCount;
	/** 关注数 */
	public int followCount;
	/** 用户id */
	public long followUserId;
	/** 是否互相关注 */
	public int isEach;
	/** 是否在直播中 */
	public int isLive;
	/** 用户繁星等级 */
	public int starLevel;
	/** 用户富豪等级 */
	public int richLevel;
	/** 房间ID */
	public int roomId;
	/** 昵称 */
	public String nickName;
	/** 用户头像地址 */
	public String userLogo;
	/** 用户繁星图标地址 */
	public String starIcon;
	/** 用户富豪图标地址 */
	public String richIcon;
}
