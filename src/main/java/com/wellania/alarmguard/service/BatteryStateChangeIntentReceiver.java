/*
 * Reacts to battery broadcasts by reading the current capacity from BatteryManager. It writes an
 * audit entry when the level first reads 20% or 10%. For the alarm guard function, it raises a
 * low-battery grade alarm at 15% or below and withdraws it above that. At 10% or below while
 * unplugged it logs the user out. lastBatteryLevel holds the previous reading so each audit entry
 * is written once per arrival at its level.
 */
package com.wellania.alarmguard.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.Toast;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.manager.model.GradeAlarm;
import com.wellania.alarmguard.network.gpb.AppAuditLogOuterClass;

import events.DataEvent;
import app.log.Log2;
import app.alarm.sync.AlarmManager2;
import app.alarm.sync.AuditLogger;
import app.alarm.sync.DefaultAlarms;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

// 监听手机电量活力，当手机没电自动退出系统
public class BatteryStateChangeIntentReceiver extends BroadcastReceiver {

    /**
     * Starting at MIN_VALUE makes the first reading always count as a change.
     */
    public int lastBatteryLevel = Integer.MIN_VALUE;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) return;
        BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        // The level comes from BatteryManager rather than the intent extras, and it is read
        // whatever the action.
        int batteryLevel = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            // Logged only on the change to 20: going 21 → 20 writes one entry, and another
            // broadcast at 20 writes none.
            if (batteryLevel == 20 && batteryLevel != lastBatteryLevel) {
                AuditLogger.INSTANCE.writeAuditLog(AppAuditLogOuterClass.AppAuditLog.AuditLogType.SYSTEMSAFE, "Low battery: 20%.");
            }
            if (AlarmGuardApp.getInstance().hasAlarmGURADFunction()) {
                if (batteryLevel <= 15) {
                    DefaultAlarms defaultAlarms = DefaultAlarms.instance;
                    GradeAlarm lowBattery = defaultAlarms.lowBatteryAlarm;
                    List<GradeAlarm> alarms = AlarmManager2.instance.cache.getAlarmList();
                    boolean showed = false;
                    // The cache is scanned for an alarm equal to the low-battery one, so the alarm
                    // is not added again on each broadcast at 15% or below.
                    for (GradeAlarm item : alarms) {
                        if (item.getAlarm().equals(lowBattery.getAlarm())) {
                            showed = true;
                            break;
                        }
                    }
                    if (!showed) {
                        // Only a successful add posts the data event and the sticky alarm; the
                        // service's sticky subscriber shows the alarm even if it registers later.
                        if (AlarmManager2.instance.cache.addGradeAlarm(defaultAlarms.lowBatteryAlarm)) {
                            EventBus.getDefault().post(new DataEvent(2, 1, new GradeAlarm()));
                            EventBus.getDefault().postSticky(defaultAlarms.lowBatteryAlarm);
                        }
                    }
                } else if (AlarmManager2.instance.cache.removeAlarmAtLevel(DefaultAlarms.instance.lowBatteryAlarm.getAlarm(), 0)) {
                    DefaultAlarms.sendAlarmStatus();
                }
            }

            if (batteryLevel == 10 && batteryLevel != lastBatteryLevel) {
                AuditLogger.INSTANCE.writeAuditLog(AppAuditLogOuterClass.AppAuditLog.AuditLogType.SYSTEMSAFE, "Low battery: 10%.");
            }

            // Updated only after both audit checks, because they compare against the previous
            // level.
            if (batteryLevel != lastBatteryLevel) {
                lastBatteryLevel = batteryLevel;
                Log2.debug("BatteryStateChangeIntentReceiver", "Battery :" + batteryLevel + "%");
            }
        }
        // Runs outside the action check. EXTRA_PLUGGED of 0 means no power source is connected,
        // while a missing extra gives -1 and falls to default, so there is no logout.
        if (batteryLevel <= 10) {
            int plug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            switch (plug) {
                case 0:
                    // 未充电
                    if (AlarmGuardApp.getInstance().hasAlarmGURADFunction()) {
                        AuditLogger.INSTANCE.writeAuditLog(AppAuditLogOuterClass.AppAuditLog.AuditLogType.SYSTEMSAFE, "Logout because of low battery.");
                        android.support.v4.media.session.ToastUtil.showToast(context, R.string.low_battery_exit, Toast.LENGTH_LONG);
                        AlarmGuardApp.getInstance().logout();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
