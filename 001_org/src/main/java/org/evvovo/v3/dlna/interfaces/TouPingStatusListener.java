/*
 * Callback for status changes, carrying an integer type and an error string.
 */
package org.evvovo.v3.dlna.interfaces;

public interface TouPingStatusListener {

    /**
     * 状态改变回调
     */
    void touPingStatusResult(int type, String error);

}
