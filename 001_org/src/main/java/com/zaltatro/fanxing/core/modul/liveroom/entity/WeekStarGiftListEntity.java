/*
 * Holds a ranked list of gift entries, with beginData and endData strings bounding the count
 * period; each entry flags its ranking kinds as 1 or 0 integers.
 */
package com.zaltatro.fanxing.core.modul.liveroom.entity;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

import java.util.List;

/**
 * list starts null, and the nested class is static, so entries can be built without an outer
 * instance.
 */
public class WeekStarGiftListEntity implements ProtocolEntity {

	/**
	 * 礼物列表节点
	 */
	public List<WeekStarGiftEntity> list;
	/**
	 * 统计日期
	 */
	public String beginData;
	
	/**
	 * 统计截止日期
	 */
	public String endData;

	/**
	 * 礼物实体
	 */
	public static class WeekStarGiftEntity implements ProtocolEntity {
		/**
		 * 是否超星排行礼物，1:是,0:其他
		 */
		public int isSuperStarGift;

		/**
		 * 是否周星排行礼物，1:是,0:其他
		 */
		public int isWeekStarGift;

		/**
		 * 礼物累计数量
		 */
		public int giftCount;

		/**
		 * 礼物图标连接地址
		 */
		public String giftIcon;

		/**
		 * 礼物ID
		 */
		public int giftId;

		/**
		 * 礼物名称
		 */
		public String giftName;

		/**
		 * 序号
		 */
		public int rank;
		/**
		 * 离前一名差距
		 */
		public int gapnum;
	}

}
