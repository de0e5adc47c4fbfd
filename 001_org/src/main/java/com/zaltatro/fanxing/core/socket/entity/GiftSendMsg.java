/*
 * Socket message for a sent gift. Its Content carries the gift's id, name and image links, the
 * count, and the sender and receiver.
 */
package com.zaltatro.fanxing.core.socket.entity;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

public class GiftSendMsg extends SocketEntity {
	public Content content;

	public static class Content implements ProtocolEntity {
		public int actionId;

		public String giftMobileUrl;

		public String giftUrl;
		public int giftid;
		public String giftname;

		public int happyObj;

		public int happyType;

		public String image;

		public int num;

		public long receiverid;
		public String receivername;
		/**
		 * receiverrichlevel is text, while senderrichlevel is an int, so JSON mapping must give
		 * the two fields different types.
		 */
		public String receiverrichlevel;
		public long senderid;
		public String sendername;
		public int senderrichlevel;
		public String shape;

		public String tip;

		public String token;
		public String type;
	}
}
