/*
 * Receives system network events for a NetworkManager. Each event rechecks the Wi-Fi signal
 * through refreshRssi and logs the network details, and only onAvailable also resets the manager's
 * reconnect state to its initial values.
 */
package app.alarm.sync;

import android.net.ConnectivityManager;
import android.net.Network;

import app.log.Log2;
import util.StringUtils;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkManager manager;

    public NetworkStateCallback(NetworkManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void onAvailable(final Network network) {
        super.onAvailable(network);
        NetworkManager.refreshRssi(this.manager);
        Log2.extraInfo(NetworkManager.TAG, StringUtils.getNetworkInfo());
        // The fields are written directly without a lock, with the same values that
        // NetworkManager.onConnected sets.
        this.manager.state.first = 2;
        this.manager.state.second = 0;
        this.manager.state.third = 0;
        Log2.extraInfo(NetworkManager.TAG, "onAvailable");
    }

    @Override
    public final void onLost(final Network network) {
        // A lost network leaves the state untouched; failures are counted only by
        // onConnectFailure.
        super.onLost(network);
        NetworkManager.refreshRssi(this.manager);
        Log2.extraInfo(NetworkManager.TAG, StringUtils.getNetworkInfo());
        Log2.extraInfo(NetworkManager.TAG, "onLost");
    }

    @Override
    public final void onUnavailable() {
        super.onUnavailable();
        NetworkManager.refreshRssi(this.manager);
        Log2.extraInfo(NetworkManager.TAG, StringUtils.getNetworkInfo());
        Log2.extraInfo(NetworkManager.TAG, "onUnavailable");
    }


}
