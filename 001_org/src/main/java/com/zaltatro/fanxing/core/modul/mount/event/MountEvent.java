package com.zaltatro.fanxing.core.modul.mount.event;

/** Posted when the user's mounts changed (bought, used, deleted elsewhere); the list reloads. */
public class MountEvent {
}
