/*
 * Acts as the checked-change listener for six unrelated controls, chosen by the mode fixed at
 * construction: the bed selection radio pair, the system-volume control switch, the exclusive-mode
 * switch that depends on Do Not Disturb policy access, and the checkboxes of three list item
 * holders. target holds the screen or holder that owns the control, and each branch casts it to
 * its own type. The holder branches forward only changes made by touch.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.manager.model.BedInfo;
import com.wellania.alarmguard.network.gpb.AppAuditLogOuterClass;
import com.wellania.alarmguard.ui.setup.BedSelectionActivity;
import com.wellania.alarmguard.ui.setup.SoundSetupActivity;
import com.wellania.alarmguard.ui.setup.SystemSetupActivity;

import alarm.ui.bed.DepartmentViewHolder2;
import alarm.ui.bed.GroupViewHolder;
import alarm.ui.bed.OnItemCheckListener;
import alarm.ui.bed.SortCheckListener;
import alarm.ui.bed.SortItemHolder;
import data.BedDataManager;
import alarm.cache.AppSettings;
import app.alarm.sync.AlarmManager2;
import app.alarm.sync.AuditLogger;
import app.alarm.sync.EventNotificationManager;
import app.bed.ViewUtilsKt;

public final class MultiSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final Object target;

    /**
     * target must match mode: BedSelectionActivity for 0, SoundSetupActivity for 1,
     * SystemSetupActivity for 2, GroupViewHolder for 3, SortItemHolder for 4, and
     * DepartmentViewHolder2 for any other value.
     */
    public MultiSwitchListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.mode) {
            case 0: {
                BedSelectionActivity selection = (BedSelectionActivity) this.target;
                CompoundButton caregroupRadio = selection.caregroupRadio;
                // Stays 1 unless the care group radio ends up checked, which makes it 2; checking
                // the manual radio unchecks the other one and so saves 1.
                int selectionMode = 1;
                // The two radio buttons are kept mutually exclusive.
                if (buttonView == caregroupRadio) {
                    selection.manualRadio.setChecked(!isChecked);
                } else {
                    caregroupRadio.setChecked(!isChecked);
                }

                if (selection.caregroupRadio.isChecked()) {
                    selection.caregroupRecycler.setVisibility(View.VISIBLE);
                    selection.requestCaregroups();
                    selectionMode = 2;
                } else {
                    selection.caregroupRecycler.setVisibility(View.INVISIBLE);
                }

                AppSettings settings = AppSettings.instance;
                // This preferences wrapper takes the value first and the key second.
                settings.preferences.putInt(selectionMode, "selection_mode");
                // When isAlarmGuardEnabled() is false the config goes out through
                // EventNotificationManager; otherwise parameters are requested again from
                // AlarmManager2.
                if (!settings.isAlarmGuardEnabled()) {
                    EventNotificationManager.instance.sendConfig();
                } else {
                    AlarmManager2.instance.requestNorvaRiaParams();
                }
                return;
            }
            case 1: {
                AppSettings settings = AppSettings.instance;
                // Stored under a plain key; the next line shows the volume row only when exclusive
                // mode is on and sound is not system-controlled, so exclusive mode on with this
                // switch off gives VISIBLE, and any other combination gives GONE.
                settings.preferences.putBoolean("sound_control_by_sys_switch", isChecked);
                ((SoundSetupActivity) this.target).volumeLayout.setVisibility(settings.isExclusiveModeEnabled() && !settings.isSoundControlBySystem() ? View.VISIBLE : View.GONE);
                AuditLogger logger = AuditLogger.INSTANCE;
                // The audit text picks ON or OFF from the value read back from settings, not from
                // isChecked.
                boolean bySystem = settings.isSoundControlBySystem();
                logger.writeAuditLog(AppAuditLogOuterClass.AppAuditLog.AuditLogType.SYSTEMCONFIG, "Set accept\u00a0system\u00a0volume\u00a0control switch ".concat(bySystem ? "ON." : "OFF."));
                return;
            }
            case 2: {
                AppSettings settings = AppSettings.instance;
                SystemSetupActivity systemSetup = (SystemSetupActivity) this.target;
                if (isChecked) {
                    if (systemSetup.notificationManager.isNotificationPolicyAccessGranted()) {
                        // Access is already granted, so the pending-grant flag is cleared before
                        // exclusive mode is turned on, the power lock taken and the change
                        // audited.
                        systemSetup.awaitingPolicyGrant = false;
                        settings.setExclusiveModeEnabled(true);
                        ViewUtilsKt.acquirePowerLock();
                        AuditLogger.INSTANCE.logExclusiveMode();
                        // Any other active Do Not Disturb filter is replaced with
                        // INTERRUPTION_FILTER_ALL, which lets all interruptions through.
                        if (systemSetup.notificationManager.getCurrentInterruptionFilter() != NotificationManager.INTERRUPTION_FILTER_ALL) {
                            systemSetup.notificationManager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL);
                        }
                    } else {
                        // Do-not-disturb access is missing: ask the user to grant it first.
                        systemSetup.exclusiveSwitch.setChecked(false);
                        View dialogView = LayoutInflater.from(systemSetup).inflate(R.layout.dialog_permission, null);
                        AlertDialog.Builder prompt = new AlertDialog.Builder(systemSetup);
                        prompt.setView(dialogView);
                        AlertDialog alert = prompt.create();
                        // Not cancelable, so back presses and outside touches do not close it;
                        // that is left to the two buttons wired below.
                        alert.setCancelable(false);
                        TextView cancel = (TextView) dialogView.findViewById(R.id.btn_cancel);
                        cancel.setText(R.string.btn_cancel);
                        TextView title = (TextView) dialogView.findViewById(R.id.tv_permission_prompt_title);
                        title.setText(R.string.open_exclusive_mode_title);
                        TextView confirm = (TextView) dialogView.findViewById(R.id.btn_config);
                        TextView msg = (TextView) dialogView.findViewById(R.id.tv_permission_prompt_des);
                        msg.setText(AlarmGuardApp.getInstance().isFDA() ? R.string.do_not_disturb_text_fda : R.string.do_not_disturb_text);
                        // Cancel and confirm share one listener class, told apart by mode 0 and 1,
                        // and both are given the dialog.
                        cancel.setOnClickListener(new ExclusiveModeListener(systemSetup, alert, 0));
                        confirm.setOnClickListener(new ExclusiveModeListener(systemSetup, alert, 1));
                        alert.show();
                        // The window is resized after show(): 700 pixels high and full width, with
                        // a transparent background behind the inflated layout.
                        WindowManager.LayoutParams params = alert.getWindow().getAttributes();
                        params.height = 700;
                        params.width = WindowManager.LayoutParams.MATCH_PARENT;
                        alert.getWindow().setAttributes(params);
                        alert.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        systemSetup.awaitingPolicyGrant = true;
                    }
                } else {
                    // Turning the switch off needs no permission: a snackbar is shown, exclusive
                    // mode is cleared, the power lock released and the change audited.
                    systemSetup.showSnackbar(AlarmGuardApp.getInstance().isFDA() ? R.string.open_exclusive_mode_toast_fda : R.string.open_exclusive_mode_toast);
                    settings.setExclusiveModeEnabled(false);
                    ViewUtilsKt.releasePowerLock();
                    AuditLogger.INSTANCE.logExclusiveMode();
                }
                return;
            }
            case 3:
                // Only touches count: programmatic setChecked calls, where the button is not
                // pressed, are ignored.
                if (buttonView.isPressed()) {
                    GroupViewHolder holder = (GroupViewHolder) this.target;
                    BedDataManager manager = holder.rowState;
                    if (manager != null) {
                        manager.updateSelection((BedInfo) holder.groupItem.getObj(), holder.selectBox);
                    }
                }
                return;
            case 4:
                if (buttonView.isPressed()) {
                    SortItemHolder holder = (SortItemHolder) this.target;
                    // Forwards the holder's position and new state to its listener, and does
                    // nothing when no listener is set.
                    SortCheckListener listener = holder.checkListener;
                    if (listener != null) {
                        listener.onItemChecked(holder.position, isChecked);
                    }
                }
                return;
            // Any mode above 4 lands here; the department holder forwards the change the same way
            // as the sort item holder.
            default:
                if (buttonView.isPressed()) {
                    DepartmentViewHolder2 holder = (DepartmentViewHolder2) this.target;
                    OnItemCheckListener listener = holder.checkListener;
                    if (listener != null) {
                        listener.onItemChecked(holder.position, isChecked);
                    }
                }
                return;
        }
    }
}
