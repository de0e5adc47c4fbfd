/*
 * Holds the rooms list, null until set; the package-private field lets same-package code bypass
 * the accessors.
 */
package org.evvovo.v3.model;

import java.util.List;

public class RsLoveshowData {
    List<RsLoveshowDataItem> rooms;

    public List<RsLoveshowDataItem> getRooms() {
        return rooms;
    }

    public void setRooms(List<RsLoveshowDataItem> rooms) {
        this.rooms = rooms;
    }
}
