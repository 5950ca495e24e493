package util;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * Holds the application context, set by AlarmGuardApp.onCreate, for helpers that have none.
 */
public final class AppContextHolder {
    public static final AppContextHolder instance = new AppContextHolder();

    public Context context;

    /** The device's Wi-Fi IPv4 address in dotted form, "0.0.0.0" when not on Wi-Fi. */
    public String getIp() {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int ip = wifiManager.getConnectionInfo().getIpAddress();
        return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
    }
}
