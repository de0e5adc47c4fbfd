/*
 * Pairs an eRname string with a name string, and the constructor fills both public fields in that
 * order.
 */
package com.zaltatro.fanxing.core.modul.liveroom.entity;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

public class EmoticonEntity implements ProtocolEntity {
    public String eRname;
    public String name;

    public EmoticonEntity(String eRname , String name){
        this.eRname = eRname;
        this.name = name;
    }
}
