/*
 * Short-lived activity, without a layout, that handles an alarm notification's click or delete
 * intent using its bedinfo and alarm extras. For a click, it opens AlarmGuardMainActivity on page
 * 0 with the alarm. Otherwise it opens the bed's history screen, or shows a toast for alarm type
 * 3, and writes audit lines. For a delete, it only logs. With hasAlarmGURADFunction the alarm is
 * removed from NotificationRegistry's map, and finish runs at the end on every path.
 */
package com.wellania.alarmguard.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import app.alarm.sync.AuditLogger;
import app.log.Log2;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.manager.model.Alarm;
import com.wellania.alarmguard.manager.model.BedInfo;
import com.wellania.alarmguard.network.gpb.AppAuditLogOuterClass;
import com.wellania.alarmguard.ui.AlarmGuardMainActivity;
import com.wellania.alarmguard.ui.viewbed.ViewBedActivity;

import registry.NotificationRegistry;

import java.util.HashMap;

public class TrampolineActivity extends Activity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log2.debug("TrampolineActivity", "TrampolineActivity onCreate");
        BedInfo bedInfo = (BedInfo) getIntent().getSerializableExtra("bedinfo");
        Alarm alarm = (Alarm) getIntent().getSerializableExtra("alarm");
        String action = getIntent().getAction();

        if ("click".equals(action)) {
            if (AlarmGuardApp.getInstance().hasAlarmGURADFunction()) {
                Intent intent = new Intent(this, AlarmGuardMainActivity.class);
                // NEW_TASK is set for the main screen, and the alarm travels with it as a
                // Serializable extra; this activity finishes right after.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("PageIndex", 0);
                intent.putExtra("alarm", alarm);
                this.startActivity(intent);
            } else {
                // Alarm type 3 gets only the event_detail_empty toast; every other type opens the
                // history screen and writes an audit line.
                if (alarm.getAlarmType() == 3) {
                    android.support.v4.media.session.ToastUtil.showToast(this, R.string.event_detail_empty, Toast.LENGTH_SHORT);
                } else {
                    ViewBedActivity.startHistoryActivity(this, bedInfo, alarm);
                    AuditLogger.INSTANCE.writeAuditLog(AppAuditLogOuterClass.AppAuditLog.AuditLogType.ALARMMANAGER,
                            "Click notification, Department:"
                                    + bedInfo.getDepartment() + ", Room:" + bedInfo.getRoomNo()
                                    + ", Bed:" + bedInfo.getBedNo() + ", Alarm title:" + alarm.getText()
                                    + ", Alarm reception time:" + alarm.getDateTime() + ".");
                }
            }
            // Written for every click in either mode, after the mode-specific handling above.
            AuditLogger.INSTANCE.writeAuditLog(AppAuditLogOuterClass.AppAuditLog.AuditLogType.ALARMMANAGER,
                    "Click notification, Department:"
                            + bedInfo.getDepartment() + ", Room:" + bedInfo.getRoomNo()
                            + ", Bed:" + bedInfo.getBedNo() + ", Alarm title:" + alarm.getText()
                            + ", Alarm reception time:" + alarm.getDateTime() + ".");
        }

        // A delete only records the audit line and opens no screen.
        if ("delete".equals(action)) {
            AuditLogger.INSTANCE.writeAuditLog(AppAuditLogOuterClass.AppAuditLog.AuditLogType.ALARMMANAGER,
                    "Delete notification, Department:"
                            + bedInfo.getDepartment() + ", Room:" + bedInfo.getRoomNo() + ", Bed:"
                            + bedInfo.getBedNo() + ", Alarm title:" + alarm.getText()
                            + ", Alarm reception time:" + alarm.getDateTime() + ".");
        }

        // The map is keyed by the alarm object, so removal depends on Alarm's equals and hashCode
        // matching the stored key; it runs for any action in this mode.
        if (AlarmGuardApp.getInstance().hasAlarmGURADFunction()) {
            ((HashMap) NotificationRegistry.getInstance().notifications).remove(alarm);
        }
        finish();
    }
}
