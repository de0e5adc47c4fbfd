package com.zaltatro.fanxing.core.view;

/** One sent gift queued for the gift animation: who sent how many of what (rating 1-3 by count). */
public class GiftMessage {
	public final String senderName;
	public final String giftName;
	public final String giftIcon;
	public final int count;

	public GiftMessage(String senderName, String giftName, String giftIcon, int count) {
		this.senderName = senderName;
		this.giftName = giftName;
		this.giftIcon = giftIcon;
		this.count = count;
	}

	/** 3 for 99 or more, 2 for 10 or more, else 1. */
	public int getRating() {
		return count >= 99 ? 3 : count >= 10 ? 2 : 1;
	}
}
