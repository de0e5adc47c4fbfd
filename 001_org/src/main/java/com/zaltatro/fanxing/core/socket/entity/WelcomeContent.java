package com.zaltatro.fanxing.core.socket.entity;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

/** Payload of a FakeWelcome socket message. Nothing reads its fields yet. */
public class WelcomeContent implements ProtocolEntity {
}
