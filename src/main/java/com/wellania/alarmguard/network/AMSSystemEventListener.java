package com.wellania.alarmguard.network;

/**
 * Connection events fanned out by AMSAgent. Every method does nothing by default, so a listener
 * overrides only the events it needs.
 */
public interface AMSSystemEventListener {
    default void onConnectFailure() {
    }

    default void onClosed() {
    }

    default void onConnected() {
    }

    /**
     * Runs on the client's callback thread, not on the agent thread.
     */
    default void onRecvPong() {
    }
}
