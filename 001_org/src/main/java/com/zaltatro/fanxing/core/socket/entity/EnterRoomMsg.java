/*
 * Socket message for a user entering a room, carrying that user's id, nickname and level.
 */
package com.zaltatro.fanxing.core.socket.entity;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

public class EnterRoomMsg extends SocketEntity {
	public Content content;

	public static class Content implements ProtocolEntity {
		public String nickname;
		public int richlevel;
		public long userid;
	}
}
