package com.zaltatro.fanxing.core.socket;

import android.content.Context;

import com.zaltatro.fanxing.core.socket.entity.RoomInfo;
import com.zaltatro.fanxing.core.socket.entity.RoomMessage;
import com.zaltatro.fanxing.core.socket.entity.SocketEvent;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import de.greenrobot.event.EventBus;

/**
 * The room's socket connection: one JSON message a line each way. It tries the room's addresses in
 * turn, sends the enter information first, and posts every message it receives on the EventBus as
 * a SocketEvent. Creating a client makes it SocketManager's current one.
 */
public class SocketClient {

	/** The enter information's command. */
	static final int CMD_ENTER = 201;

	private final Context context;
	private final RoomInfo roomInfo;
	private volatile Socket socket;
	private volatile boolean closed;

	public SocketClient(Context context, RoomInfo roomInfo) {
		this.context = context;
		this.roomInfo = roomInfo;
		SocketManager.setClient(this);
	}

	void connect() {
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				readLoop();
			}
		}, "fx-room-socket");
		thread.setDaemon(true);
		thread.start();
	}

	private void readLoop() {
		for (String address : roomInfo.addresses) {
			if (closed) {
				return;
			}
			int colon = address.lastIndexOf(':');
			if (colon <= 0) {
				continue;
			}
			try {
				Socket s = new Socket();
				s.connect(new InetSocketAddress(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1))), 10000);
				socket = s;
				// the enter information: who connects (send adds senderid and token), so the room can reach this user
				RoomMessage enter = new RoomMessage();
				enter.roomId = roomInfo.roomId;
				enter.cmd = CMD_ENTER;
				enter.senderName = roomInfo.nickName;
				send(enter);
				BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), "UTF-8"));
				String line;
				while (!closed && (line = reader.readLine()) != null) {
					try {
						JSONObject json = new JSONObject(line);
						EventBus.getDefault().post(new SocketEvent(json.optInt("cmd"), line));
					} catch (JSONException e) {
						// a line that is no message: the connection stays
					}
				}
				return;
			} catch (Exception e) {
				// try the next address
			}
		}
		if (!closed) {
			// no address answered: the room hears it as the request response "connection no longer valid" (cmd 901, errorno 610)
			EventBus.getDefault().post(new SocketEvent(901, "{\"status\":0,\"errorno\":610}"));
		}
	}

	void send(RoomMessage message) {
		final Socket s = socket;
		if (s == null || closed) {
			return;
		}
		try {
			JSONObject json = new JSONObject();
			json.put("cmd", message.cmd);
			json.put("roomid", message.roomId);
			json.put("senderid", roomInfo.kugouId);
			json.put("token", roomInfo.token);
			json.put("sendername", message.senderName);
			json.put("receivername", message.receiverName);
			json.put("receiverid", message.receiverId);
			json.put("content", message.content);
			final byte[] bytes = (json.toString() + "\n").getBytes("UTF-8");
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						OutputStream out = s.getOutputStream();
						out.write(bytes);
						out.flush();
					} catch (Exception e) {
						// the read loop sees the broken connection
					}
				}
			}).start();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (java.io.UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	public Context getContext() {
		return context;
	}

	public void close() {
		closed = true;
		SocketManager.clearClient(this);
		Socket s = socket;
		socket = null;
		if (s != null) {
			try {
				s.close();
			} catch (Exception e) {
				// already closed
			}
		}
	}
}
