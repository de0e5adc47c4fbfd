/*
 * Callback that hands back the list of DeviceInfo entries a search found.
 */
package org.evvovo.v3.dlna.interfaces;

import java.util.List;

import org.evvovo.v3.dlna.bean.DeviceInfo;

public interface TouPingSearchListener {
    void searchResult(List<DeviceInfo> infrees);
}
