package com.wellania.alarmguard.network;

import org.greenrobot.eventbus.EventBus;

import events.SendTimeoutEvent;

/**
 * Data packets from AMSAgent: replies to this listener's queries, and pushes to every registered
 * listener.
 */
public interface AMSDataEventListener {
    void onReceived(ProtocolData data);

    /**
     * A query got no reply within the agent's time-out, or could not be sent. By default the
     * time-out is posted on the EventBus as a SendTimeoutEvent for its class and function.
     */
    default void onQueryTimeout(int seq, int classId, int functionId) {
        EventBus.getDefault().post(new SendTimeoutEvent(classId, functionId));
    }
}
