package com.wellania.alarmguard.network;

/**
 * Events of an AMSClientBase, heard by AMSAgent.
 */
public interface AMSClientListener {
    void onClosed();

    void onConnectFailure();

    void onConnected();

    void onReceived(ProtocolData data);

    void onRecvPong();
}
