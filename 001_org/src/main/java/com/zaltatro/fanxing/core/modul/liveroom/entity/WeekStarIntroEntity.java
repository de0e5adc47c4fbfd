/*
 * Holds award amounts for two rankings, a weekStarList string and a list of super-star gift names
 * and icons.
 */
package com.zaltatro.fanxing.core.modul.liveroom.entity;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

import java.util.List;

/**
 * WeekSuperStarEntity is static, so it needs no enclosing instance, unlike the nested classes in
 * LiveRoomInfo.
 */
public class WeekStarIntroEntity implements ProtocolEntity {

	/**
	 * 周星排行列表奖励粉星数
	 */
	public int weekStarAward;
	/**
	 * 周星排行表格地址URL地址
	 */
	public String weekStarList;
	/**
	 * 超星排行列表奖励粉星
	 */
	public int superStarAward;
	/**
	 * 超星排行表格列表
	 */
	public List<WeekSuperStarEntity> superStarList;

	/**
	 * 返回的超星实体
	 */
	public static class WeekSuperStarEntity implements ProtocolEntity{
		/**
		 * 礼物图标连接地址
		 */
		public String giftIcon;
		
		/**
		 * 礼物名称
		 */
		public String giftName;
	}

}
