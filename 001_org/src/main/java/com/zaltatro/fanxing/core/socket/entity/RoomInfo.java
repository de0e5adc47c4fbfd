package com.zaltatro.fanxing.core.socket.entity;

import java.util.ArrayList;
import java.util.List;

/** What the room's socket needs: the room, the socket addresses the server gave ("host:port"), and who connects. */
public class RoomInfo {

	public int roomId;
	public long kugouId;
	public String nickName;
	public String token;
	public final List<String> addresses = new ArrayList<String>();
}
