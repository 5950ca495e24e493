/*
 * Handles the broadcasts fired from an alarm notification. A "click" opens the main activity on
 * page 0 with the alarm attached, and both "click" and "delete" write an alarm-manager audit entry
 * with the bed's department, room and bed, the alarm text and its reception time. For every
 * action, including unknown ones, the alarm is then removed from the shared notification registry
 * map.
 */
package com.wellania.alarmguard.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import registry.NotificationRegistry;
import app.alarm.sync.AuditLogger;

import com.wellania.alarmguard.manager.model.Alarm;
import com.wellania.alarmguard.manager.model.BedInfo;
import com.wellania.alarmguard.network.gpb.AppAuditLogOuterClass;
import com.wellania.alarmguard.ui.AlarmGuardMainActivity;

import java.util.HashMap;

/**
 * @类型: 接收报警通知信息的一个自定义广播接收器
 */
public class AGAlarmReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intent mainIntent;
        // Both extras are dereferenced without a null check in the "click" and "delete" branches.
        // The alarm is also the key removed from the registry at the end, so a broadcast without
        // "alarm" removes a null key.
        BedInfo bedInfo = (BedInfo) intent.getSerializableExtra("bedinfo");
        Alarm alarm = (Alarm) intent.getSerializableExtra("alarm");
        String action = intent.getAction();
        if ("click".equals(action)) {
            mainIntent = new Intent(context, AlarmGuardMainActivity.class);
            // A receiver context has no activity task of its own, so the new-task flag is needed
            // for startActivity to succeed here.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mainIntent.putExtra("PageIndex", 0);
            mainIntent.putExtra("alarm", alarm);
            context.startActivity(mainIntent);
            // The audit text has a fixed layout, e.g. "Click notification, Department:D, Room:R,
            // Bed:B, Alarm title:T, Alarm reception time:X."
            StringBuilder builder = new StringBuilder();
            builder.append("Click notification")
                    .append(", ");
            builder.append("Department:").append(bedInfo.getDepartment())
                    .append(", ");
            builder.append("Room:").append(bedInfo.getRoomNo())
                    .append(", ");
            builder.append("Bed:").append(bedInfo.getBedNo())
                    .append(", ");
            builder.append("Alarm title:").append(alarm.getText())
                    .append(", ");
            builder.append("Alarm reception time:").append(alarm.getDateTime())
                    .append(".");
            AuditLogger.INSTANCE.writeAuditLog(AppAuditLogOuterClass.AppAuditLog.AuditLogType.ALARMMANAGER, builder.toString());
        }
        // Dismissing a notification logs the same fields under "Delete notification" but opens
        // nothing.
        if ("delete".equals(action)) {
            StringBuilder builder = new StringBuilder();
            builder.append("Delete notification")
                    .append(", ");
            builder.append("Department:").append(bedInfo.getDepartment())
                    .append(", ");
            builder.append("Room:").append(bedInfo.getRoomNo())
                    .append(", ");
            builder.append("Bed:").append(bedInfo.getBedNo())
                    .append(", ");
            builder.append("Alarm title:").append(alarm.getText())
                    .append(", ");
            builder.append("Alarm reception time:").append(alarm.getDateTime())
                    .append(".");
            AuditLogger.INSTANCE.writeAuditLog(AppAuditLogOuterClass.AppAuditLog.AuditLogType.ALARMMANAGER, builder.toString());
        }
        // 移除对应alarm 的notification记录
        ((HashMap) NotificationRegistry.getInstance().notifications).remove(alarm);
    }
}
