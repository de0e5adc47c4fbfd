package com.zaltatro.fanxing.core.modul.liveroom.event;

/** Posted on the EventBus to close the open live room. */
public class CloseRoomEvent {
}
