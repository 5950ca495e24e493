package com.wellania.alarmguard.manager;

/**
 * Separates the first connection from a later reconnection after a drop.
 */
public enum HeartConnectState {
    CONNECTED,      //第一次连接上
    DISCONNECTED,   //掉线
    RECONNECTED      //重连接上
}
