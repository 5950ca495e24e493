/*
 * Singleton that tracks network status for reconnects. state holds a first value fixed at 2, a
 * value in second that grows with failures, and a count of consecutive failed connects in third.
 * onConnectFailure raises second step by step, and onConnected and
 * NetworkStateCallback.onAvailable reset all three. refreshRssi writes an OTHER audit record
 * through AuditLogger when the Wi-Fi signal strength moves, and reconnect asks HandshakeManager to
 * connect to the stored server address.
 */
package app.alarm.sync;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.manager.config.NullException;
import com.wellania.alarmguard.network.AMSSystemEventListener;
import com.wellania.alarmguard.network.gpb.AppAuditLogOuterClass;

import alarm.cache.AppSettings;
import app.log.Log2;
import lifecycle.AppState;
import util.StringUtils;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class NetworkManager implements AMSSystemEventListener {

    public volatile boolean online;
    public int rssi;
    public static final String TAG = "NetworkManager";

    private NetworkManager() {
        Triple initialState = new Triple();
        initialState.first = 2;
        initialState.second = 0;
        initialState.third = 0;
        this.state = initialState;
        this.scheduler = new ScheduledThreadPoolExecutor(1);
        this.online = true;
        // -200 lies below the usual RSSI dBm readings, so the first refreshRssi call logs and
        // stores the real value.
        this.rssi = -200;
    }

    public ScheduledThreadPoolExecutor scheduler;
    public Triple state;
    public static final NetworkManager INSTANCE = new NetworkManager();


    /**
     * The stored value changes only when a record is written, so small steps add up against the
     * last logged value: from -60, a reading of -63 logs nothing and keeps -60, while a later -66
     * logs and stores -66.
     */
    public static void refreshRssi(final NetworkManager manager) {
        final WifiInfo wifiInfo = ((WifiManager)AlarmGuardApp.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
        final int rssi = wifiInfo.getRssi();
        // only log a noticeable change of the signal strength
        if (manager.rssi != rssi && Math.abs(manager.rssi - rssi) > 5) {
            AuditLogger.INSTANCE.writeAuditLog(AppAuditLogOuterClass.AppAuditLog.AuditLogType.OTHER, StringUtils.getNetworkInfo());
            manager.rssi = rssi;
        }
    }

    public static void reconnect() {
        try {
            Log2.extraInfo(NetworkManager.TAG, StringUtils.getNetworkInfo());
            final String address = AppSettings.instance.getServerUrl();
            Log2.extraInfo(NetworkManager.TAG, "Reconnect to " + address + ", isForeground:" + AppState.instance.foreground);
            // A NullException from the settings is swallowed, so no connect is attempted and
            // nothing is logged about it.
            HandshakeManager.INSTANCE.connect(address);
        } catch (NullException ex) {
        }
    }

    @Override
    public final void onConnectFailure() {
        final Triple state = this.state;

        int failures = state.third;
        failures = failures + 1;
        state.third = failures;
        // Failures 1 to 5 set second to 2, 4, 8, 16 and 32; the sixth and later set 128, while
        // third keeps counting.
        switch (failures) {
            case 1: {
                this.state.second = 2;
                break;
            }
            case 2: {
                this.state.second = 4;
                break;
            }
            case 3: {
                this.state.second = 8;
                break;
            }
            case 4: {
                this.state.second = 16;
                break;
            }
            case 5: {
                this.state.second = 32;
                break;
            }
            default: {
                this.state.second = 128;
                break;
            }
        }
    }

    @Override
    public final void onConnected() {
        final Triple state = this.state;


        // Same reset as NetworkStateCallback.onAvailable.
        state.first = 2;

        this.state.second = 0;
        this.state.third = 0;
    }
}
