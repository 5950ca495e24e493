/*
 * On every broadcast it receives, starts WelcomeActivity in a new task when the app is the alarm
 * guard app and exclusive mode is enabled. It then logs a message if the action was boot
 * completed.
 */
package com.wellania.alarmguard.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.ui.WelcomeActivity;

import app.log.Log2;

import alarm.cache.AppSettings;

public class BootCompletedReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {

        // 启动activity
        if (AlarmGuardApp.getInstance().isAlarmGuardApp() && AppSettings.instance.isExclusiveModeEnabled()) {
            Intent welcomeIntent = new Intent(context, WelcomeActivity.class);
            // A receiver context has no task, so the activity needs a new one.
            welcomeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(welcomeIntent);
        }

        String action = intent.getAction();
        if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
            Log2.debug("BootCompletedReceiver", "Device boot completed.");
        }
    }
}
