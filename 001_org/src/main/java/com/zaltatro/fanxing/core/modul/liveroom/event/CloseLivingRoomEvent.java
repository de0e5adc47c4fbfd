package com.zaltatro.fanxing.core.modul.liveroom.event;

/** The host closes the open live room (FanxingManager.closeLivingRoom); the room hears it as a CloseRoomEvent. */
public class CloseLivingRoomEvent extends CloseRoomEvent {
}
