/*
 * Shows a long toast and writes a log line when Wi-Fi is found switched off. The state is read
 * from WifiManager at the moment of the broadcast, not from the intent.
 */
package com.wellania.alarmguard.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.support.v4.media.session.ToastUtil;
import android.widget.Toast;

import app.log.Log2;

import com.wellania.alarmguard.R;

/**
 * wifi改变弹框。
 */

public class WifiStateChangeIntentReceiver extends BroadcastReceiver {
    private static final String TAG = "WifiStateChangeIntentReceiver";

    public WifiStateChangeIntentReceiver() {
        super();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Only WIFI_STATE_DISABLED triggers the toast; intermediate states such as disabling, and
        // unknown states, do nothing.
        int wifiState = wifiManager.getWifiState();
        if (wifiState == WifiManager.WIFI_STATE_DISABLED){
            ToastUtil.showToast(context, R.string.wifi_closed, Toast.LENGTH_LONG);
            Log2.extraInfo(TAG, "wifi switch closed.");
        }
    }
}
