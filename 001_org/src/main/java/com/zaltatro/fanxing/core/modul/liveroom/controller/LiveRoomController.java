package com.zaltatro.fanxing.core.modul.liveroom.controller;

/**
 * Controller of the open live room, made once by the room screen (RoomEventListener
 * getLiveRoomController) for its parts.
 */
public class LiveRoomController {
}
