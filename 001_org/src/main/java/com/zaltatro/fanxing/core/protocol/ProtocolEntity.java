package com.zaltatro.fanxing.core.protocol;

/**
 * Marker of every Fanxing JSON entity (server replies and socket messages).
 */
public interface ProtocolEntity {
}
