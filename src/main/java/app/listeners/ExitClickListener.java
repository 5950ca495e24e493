/*
 * Exit button handler. It dismisses its dialog, records a SYSTEMSAFE audit entry, logs out, and
 * after 200 ms runs MultiTaskRunnable kind 0, which calls System.exit(0).
 */
package app.listeners;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;

import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.network.gpb.AppAuditLogOuterClass;

import app.alarm.sync.AuditLogger;

public final class ExitClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public ExitClickListener(AlertDialog dialog) { this.dialog = dialog; }

    @Override public final void onClick(View v) {
        dialog.dismiss();
        AuditLogger.INSTANCE.writeAuditLog(AppAuditLogOuterClass.AppAuditLog.AuditLogType.SYSTEMSAFE, "Exit because of exit button is clicked.");
        AlarmGuardApp.getInstance().logout();
        // The delay lets this click finish and already-queued work on the current looper run
        // before the process is killed.
        new Handler().postDelayed(new MultiTaskRunnable(0), 200L);
    }
}
