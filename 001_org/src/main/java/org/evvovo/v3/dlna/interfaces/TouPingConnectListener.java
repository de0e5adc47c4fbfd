/*
 * Callback that reports the outcome of a connection attempt as an integer error code.
 */
package org.evvovo.v3.dlna.interfaces;

public interface TouPingConnectListener {
    /**
     * 连接结果
     */
    void connectListener(int errorCode);
}
