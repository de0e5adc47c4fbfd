/*
 * Holds a guest's integer id, name and two strings, enter and enterTime.
 */
package com.zaltatro.fanxing.core.modul.liveroom.entity;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

public class GuestInfo implements ProtocolEntity {
    public int id;
    public String enter;
    public String enterTime;
    public String name;
}
