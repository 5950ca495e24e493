/*
 * The four states a connection can report, with ordinals 0 to 3.
 */
package com.wellania.alarmguard.network;

/**
 * 连接状态
 */
public enum ConnectState {
    IDLE,
    CONNECTING,
    CONNECTED,
    CLOSED
}
