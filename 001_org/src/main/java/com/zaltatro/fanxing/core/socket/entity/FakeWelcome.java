/*
 * Socket message whose body is a WelcomeContent.
 */
package com.zaltatro.fanxing.core.socket.entity;

public class FakeWelcome extends SocketEntity {
	public WelcomeContent content;
}
