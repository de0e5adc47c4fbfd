package com.zaltatro.fanxing.core.socket.entity;

/** A message from the room's socket (or one the room makes itself), by command code, on the EventBus. */
public class SocketEvent {

	public final int cmd;
	public final String content;

	public SocketEvent(int cmd, String content) {
		this.cmd = cmd;
		this.content = content;
	}
}
