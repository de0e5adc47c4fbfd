/*
 * Holds a count and a list of mounts, each with id, name, in-room image, monthly price and a
 * nickname and userId.
 */
package com.zaltatro.fanxing.core.modul.liveroom.entity;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

import java.util.List;

public class MountListEntity implements ProtocolEntity {

	public int count;
	public List<MountItemEntity> list;

	public static class MountItemEntity implements ProtocolEntity {
		public int mountId;
		public String mountName;
		public String mountImageInRoom;
		public int mountPricePerMonth;
		public String nickName;
		public long userId;
	}

}
