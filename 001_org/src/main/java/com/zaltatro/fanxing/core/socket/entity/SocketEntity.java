/*
 * Base envelope that every socket message type extends: command code, extra text, room and user
 * ids kept as strings, and a time value.
 */
package com.zaltatro.fanxing.core.socket.entity;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

public class SocketEntity implements ProtocolEntity {
	public int cmd;

	public String ext;

	public String receiverid;
	public String roomid;
	public String senderid;
	public long time;
}
