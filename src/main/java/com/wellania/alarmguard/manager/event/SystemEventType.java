package com.wellania.alarmguard.manager.event;

/**
 * Lifecycle events for the server link, its handshake and its session.
 */
public enum SystemEventType {
    NETWORK_CONNECT_FAILURE,        //连接 服务器失败
    NETWORK_CONNECTED,              //连接 服务器成功
    NETWORK_CLOSED,                   //网络正常断开
    HANDSHAKE_TIMEOUT,            //握手 超时
    HANDSHAKE_SUCCESS,            //握手 成功
    SESSION_TIMEOUT,               //Session失效
    SESSION_CONNNECTED,           //Session连接上
}
