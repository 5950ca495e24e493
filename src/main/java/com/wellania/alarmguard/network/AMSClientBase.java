/*
 * Connection, state, ping/pong and send operations the agent calls on whichever client it
 * currently holds.
 */
package com.wellania.alarmguard.network;

public interface AMSClientBase {
    void connect(String url);
    void disconnect();

    ConnectState getConnectState();

    boolean isConnected();

    boolean ping();

    boolean pong();

    boolean send(ProtocolData data);
}
