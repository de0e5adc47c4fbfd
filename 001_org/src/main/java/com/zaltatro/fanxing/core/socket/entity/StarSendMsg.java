package com.zaltatro.fanxing.core.socket.entity;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

public class StarSendMsg extends SocketEntity {
	public Content content;

	public static class Content implements ProtocolEntity {
		public String nickname;
		public int richlevel;
		/**
		 * total is a long, so large counts do not overflow.
		 */
		public long total;
		public long userid;
	}
}
