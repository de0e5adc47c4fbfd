package org.evvovo.v4.websocket;

/**
 * Lifecycle states of a websocket connection, in the order a connection normally passes through
 * them.
 */
public enum WebSocketConnectStatus {
    Connecting,// 连接中
    Open,// 打开
    Closing,// 关闭中
    Closed,// 关闭
    Canceled// 取消
}
