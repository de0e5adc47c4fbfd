/*
 * Holds one activity banner from a protocol response: type, focus, status, interview-room and room
 * ids, user id, link and image. The class has getters only, so none of its fields can be set
 * through its methods.
 */
package com.zaltatro.fanxing.core.modul.livehall.entity;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

/**
 * @类描述 活动banner解析对应实体类
 *
 */
public class BannerIndexEntity implements ProtocolEntity {
	
	private int type;
	
	private int focusId;
	
	private int status;
	
	private int interviewRoomId;
	
	private int isInterviewRoom;
	
	private int roomId;
	
	private long userId;
	
	//链接地址
	private String url;
	
	//图片地址
	private String image;

	public int getType() {
		return type;
	}

	public int getFocusId() {
		return focusId;
	}

	public int getStatus() {
		return status;
	}

	public int getInterviewRoomId() {
		return interviewRoomId;
	}

	/**
	 * Returns the raw int as stored, not a boolean.
	 */
	public int getIsInterviewRoom() {
		return isInterviewRoom;
	}

	public int getRoomId() {
		return roomId;
	}

	public long getUserId() {
		return userId;
	}

	public String getUrl() {
		return url;
	}

	public String getImage() {
		return image;
	}
}
