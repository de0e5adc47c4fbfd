package com.zaltatro.fanxing.core.modul.liveroom.event;

/**
 * A message for the room's socket: the enter information (cmd only with content) or a chat message
 * to everyone or to one receiver.
 */
public class RoomEnterEvent {

	public int roomId;
	public int cmd;
	public String content;
	public String senderName;
	public String receiverName;
	public long receiverId;

	/**
	 * Only room, cmd and content are set here; sender and receiver fields are filled afterwards
	 * for chat messages.
	 */
	public RoomEnterEvent(int roomId, int cmd, String content) {
		this.roomId = roomId;
		this.cmd = cmd;
		this.content = content;
	}
}
