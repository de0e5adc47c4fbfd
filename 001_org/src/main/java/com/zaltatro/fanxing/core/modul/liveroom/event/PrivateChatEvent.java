package com.zaltatro.fanxing.core.modul.liveroom.event;

import com.zaltatro.fanxing.core.modul.liveroom.entity.ChatTargetEntity;

/** A private message the user typed for a target in the room. */
public class PrivateChatEvent {

	public final ChatTargetEntity target;
	public final String content;

	/**
	 * Target and text are kept as given; neither is checked for null here.
	 */
	public PrivateChatEvent(ChatTargetEntity target, String content) {
		this.target = target;
		this.content = content;
	}
}
