package com.zaltatro.fanxing.core.socket;

import com.zaltatro.fanxing.core.socket.entity.RoomMessage;

/** The room socket of the open live room: connects it and sends through it. */
public final class SocketManager {

	private static SocketClient client;

	private SocketManager() {
	}

	static synchronized void setClient(SocketClient newClient) {
		if (client != null && client != newClient) {
			client.close();
		}
		client = newClient;
	}

	static synchronized void clearClient(SocketClient old) {
		if (client == old) {
			client = null;
		}
	}

	public static synchronized void connect() {
		if (client != null) {
			client.connect();
		}
	}

	/** The enter information, sent once connected. */
	public static synchronized void sendEnterInfo(RoomMessage message) {
		sendMessage(message);
	}

	public static synchronized void sendMessage(RoomMessage message) {
		if (client != null && message != null) {
			client.send(message);
		}
	}
}
