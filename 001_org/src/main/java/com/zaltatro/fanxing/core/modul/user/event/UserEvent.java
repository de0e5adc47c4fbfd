package com.zaltatro.fanxing.core.modul.user.event;

/** Posted on the module's EventBus when the session user's data changed (login, logout, coins). */
public class UserEvent {
	public static final int TYPE_LOGIN = 1;
	public static final int TYPE_LOGOUT = 2;
	public static final int TYPE_INFO_CHANGED = 3;

	/**
	 * One of the TYPE_ constants; the constructor does not check the value.
	 */
	public final int type;

	public UserEvent(int type) {
		this.type = type;
	}
}
