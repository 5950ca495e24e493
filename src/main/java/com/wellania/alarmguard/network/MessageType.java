package com.wellania.alarmguard.network;

/**
 * Kinds of Message put on the AMSAgent and MobileServerMock queues.
 */
public enum MessageType {
    MSG_ONE_SECONDS,
    MSG_ON_CLIENT_CLOSED,
    MSG_ON_CLIENT_CONNECT_FAILURE,
    MSG_ON_CLIENT_CONNECTED,
    MSG_ON_DATA_RECEIVE
}
