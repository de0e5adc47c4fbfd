package com.zaltatro.fanxing.core.modul.liveroom.event;

/** Posted on the EventBus when the timed exit of the live room is due. */
public class TimerExitEvent {
}
