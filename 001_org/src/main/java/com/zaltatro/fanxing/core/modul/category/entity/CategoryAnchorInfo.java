package com.zaltatro.fanxing.core.modul.category.entity;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

/** An anchor (star) row of the live hall, category and follow lists: the star and the room. */
public class CategoryAnchorInfo implements ProtocolEntity {

	public long userId;
	/**
	 * The room has its own id, separate from the star's userId.
	 */
	public int roomId;
	public String nickName;
	public String userLogo;
	/** 1: live now. */
	public int status;
}
