/*
 * Socket message whose body is a LuckyGameContent.
 */
package com.zaltatro.fanxing.core.socket.entity;

public class GameLuckyMsg extends SocketEntity {
	public LuckyGameContent content;
}
