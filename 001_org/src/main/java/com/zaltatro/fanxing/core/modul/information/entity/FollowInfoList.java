/*
 * Protocol entity for one followed-anchor result: room entries plus a live count and a total
 * count.
 */
package com.zaltatro.fanxing.core.modul.information.entity;

import com.zaltatro.fanxing.core.modul.category.entity.CategoryAnchorInfo;
import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

import java.util.List;

public class FollowInfoList implements ProtocolEntity {
	public List<CategoryAnchorInfo> roomInfo;
	/** 关注主播的在线人数 */
	public int liveCount;
	/** 已关注主播的总人数 */
	public int total;
}
