/*
 * Socket chat message: the shared envelope fields plus a Content body with the text and the
 * sender's and receiver's ids, names and levels, and an extra room-info object.
 */
package com.zaltatro.fanxing.core.socket.entity;

import com.zaltatro.fanxing.core.modul.liveroom.hepler.RoomExtInfo;
import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

public class ChatMsg extends SocketEntity {
	public Content content;
	public RoomExtInfo extObject;

	public static class Content implements ProtocolEntity {
		public String chatmsg;

		public int issecrect;

		public long receiverid;
		public String receivername;
		public int receiverrichlevel;
		public int senderid;
		public String sendername;
		public int senderrichlevel;
		public int senderviplevel;
	}
}
