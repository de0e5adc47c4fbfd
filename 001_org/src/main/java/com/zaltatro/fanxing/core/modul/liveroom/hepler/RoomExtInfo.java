package com.zaltatro.fanxing.core.modul.liveroom.hepler;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

/** Extra room data a chat message carries (extObject). Nothing reads its fields yet. */
public class RoomExtInfo implements ProtocolEntity {
}
