package com.zaltatro.fanxing.core.socket.entity;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

/** Payload of a GameLuckyMsg socket message. Nothing reads its fields yet. */
public class LuckyGameContent implements ProtocolEntity {
}
