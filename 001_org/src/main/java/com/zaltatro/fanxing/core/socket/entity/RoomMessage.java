package com.zaltatro.fanxing.core.socket.entity;

/** A message sent to the room's socket. */
public class RoomMessage {

	public int roomId;
	public int cmd;
	public String content;
	public String senderName;
	public String receiverName;
	public long receiverId;
}
