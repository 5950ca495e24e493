/*
 * Reacts to Do Not Disturb interruption filter changes. With policy access and exclusive mode, it
 * sets the filter back to all and logs nothing. Otherwise it writes an enter or exit audit entry,
 * skipping changes that come within 50 ms of the previous broadcast.
 */
package com.wellania.alarmguard.service;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.wellania.alarmguard.network.gpb.AppAuditLogOuterClass;

import app.alarm.sync.AuditLogger;

import alarm.cache.AppSettings;

public class DoNotDisturbstateInentReceiver extends BroadcastReceiver {

    /**
     * Time of the previous broadcast in milliseconds; 0 makes the first interval large enough to
     * be logged.
     */
    public long lastChangeTime = 0;

    @Override
    public final void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int mode = notificationManager.getCurrentInterruptionFilter();
        // Check enabled configurations
        if (notificationManager.isNotificationPolicyAccessGranted() && AppSettings.instance.isExclusiveModeEnabled()) {
            notificationManager.setInterruptionFilter(
                    NotificationManager.INTERRUPTION_FILTER_ALL);
            return;
        }
        // Check interruption filter type
        long lastInterval = System.currentTimeMillis() - lastChangeTime;
        // Adding the interval sets lastChangeTime to the current time even when the entry is
        // skipped. For example, broadcasts at t, t+30 and t+70 give intervals of 30 and 40, so
        // both later ones are skipped.
        lastChangeTime += lastInterval;
        if (lastInterval > 50) {
            if (mode == NotificationManager.INTERRUPTION_FILTER_ALL) {
                AuditLogger.INSTANCE.writeAuditLog(AppAuditLogOuterClass.AppAuditLog.AuditLogType.SYSTEMCONFIG, "Exit Do Not Distrub mode.");
            } else {
                AuditLogger.INSTANCE.writeAuditLog(AppAuditLogOuterClass.AppAuditLog.AuditLogType.SYSTEMCONFIG, "Enter Do Not Distrub mode.");
            }
        }
    }
}
