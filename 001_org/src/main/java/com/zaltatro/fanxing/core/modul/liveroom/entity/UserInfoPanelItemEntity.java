/*
 * Describes one panel entry; the constructor stores its id argument as iconResId, alongside a
 * label and an action string.
 */
package com.zaltatro.fanxing.core.modul.liveroom.entity;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

public class UserInfoPanelItemEntity implements ProtocolEntity {
    public int iconResId;
    public String label;
    public String action;

    public UserInfoPanelItemEntity(int id,String label, String action){
        this.iconResId = id;
        this.label = label;
        this.action = action;
    }

}
