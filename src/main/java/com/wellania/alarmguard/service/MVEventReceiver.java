/*
 * Handles notification broadcasts that carry a BedInfo and an Alarm as serializable extras. A
 * "click" either shows a toast, for alarm type 3, or opens the bed's history screen and writes an
 * audit entry. A "delete" only writes an audit entry naming the department, room, bed, alarm text
 * and reception time.
 */
package com.wellania.alarmguard.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.media.session.ToastUtil;
import android.widget.Toast;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.manager.model.Alarm;
import com.wellania.alarmguard.manager.model.BedInfo;
import com.wellania.alarmguard.network.gpb.AppAuditLogOuterClass;
import com.wellania.alarmguard.ui.viewbed.ViewBedActivity;

import app.alarm.sync.AuditLogger;

/**
 *  报警右上角X消失，或者点击报警，会发消息通知移动查看器
 *  数据也通过Intent带过来
 */

public class MVEventReceiver extends BroadcastReceiver {

    public MVEventReceiver() {
        super();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Both extras are read before the action is checked, and each branch dereferences them
        // without a null check, so the sender must include both.
        BedInfo bedinfo = (BedInfo) intent.getSerializableExtra("bedinfo");
        Alarm alarm = (Alarm) intent.getSerializableExtra("alarm");
        final String action = intent.getAction();
        if ("click".equals(action)) {
            // 在这里点击展开要Toast报警不支持历史查看
            if (alarm.getAlarmType() == 3) {
                ToastUtil.showToast(context, R.string.event_detail_empty, Toast.LENGTH_SHORT);
            } else {
                ViewBedActivity.startHistoryActivity(context, bedinfo, alarm);
                AuditLogger.INSTANCE.writeAuditLog(
                    AppAuditLogOuterClass.AppAuditLog.AuditLogType.ALARMMANAGER,
                    "Click notification, Department:" + bedinfo.getDepartment() + ", Room:" + bedinfo
                        .getRoomNo() + ", Bed:" + bedinfo.getBedNo() + ", Alarm title:" + alarm.getText() + ", Alarm reception time:" + alarm
                        .getDateTime() + ".");
            }
        }

        // This is a separate check rather than an else branch, but an action string can equal only
        // one of the two values.
        if ("delete".equals(action)) {
            AuditLogger.INSTANCE.writeAuditLog(
                AppAuditLogOuterClass.AppAuditLog.AuditLogType.ALARMMANAGER,
                "Delete notification, Department:" + bedinfo.getDepartment() + ", Room:" + bedinfo
                    .getRoomNo() + ", Bed:" + bedinfo.getBedNo() + ", Alarm title:" + alarm.getText() + ", Alarm reception time:" + alarm
                    .getDateTime() + ".");

        }
    }

}
