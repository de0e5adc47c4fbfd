/*
 * An immutable value for one login provider: the partner id ThirdAuthHelper puts into the login
 * event, the display name, and an icon resource id.
 */
package com.zaltatro.fanxing.core.common.thirdauth;

/** One third-party login offered on the login screen. */
public class ThirdAuthItem {
	private final int partnerId;
	private final String name;
	private final int iconResId;

	public ThirdAuthItem(int partnerId, String name, int iconResId) {
		this.partnerId = partnerId;
		this.name = name;
		this.iconResId = iconResId;
	}

	public int getPartnerId() {
		return partnerId;
	}

	public String getName() {
		return name;
	}

	public int getIconResId() {
		return iconResId;
	}
}
