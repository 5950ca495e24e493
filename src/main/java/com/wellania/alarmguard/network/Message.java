package com.wellania.alarmguard.network;

/**
 * One queue entry: its kind and, for MSG_ON_DATA_RECEIVE, the ProtocolData.
 */
public class Message {
    private final MessageType mType;
    private final Object mObject;

    public Message(MessageType type, Object object) {
        mType = type;
        mObject = object;
    }

    public MessageType getType() {
        return mType;
    }

    public Object getObject() {
        return mObject;
    }
}
