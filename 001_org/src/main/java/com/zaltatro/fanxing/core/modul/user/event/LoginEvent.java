package com.zaltatro.fanxing.core.modul.user.event;

/**
 * Result of a third-party authorisation: status 0 cancelled, 1 granted (with the partner's ids),
 * anything else failed (errorMessage may say why).
 */
public class LoginEvent {
	/**
	 * Only status is set by the constructor; the sender assigns the other fields.
	 */
	public int status;
	public int partnerId;
	public String openId;
	public String accessToken;
	public String unionId;
	public String errorMessage;

	public LoginEvent(int status) {
		this.status = status;
	}
}
