/*
 * Builds the system settings screen, where it shows or hides rows according to AlarmGuardApp flags
 * and a license bit, and sends taps on rows to other setup activities. Tapping the about row asks
 * SystemConfigManager for the server's app version. The reply comes back through EventBus as a
 * DataEvent, and the code compares it with the installed version code to decide between an update
 * prompt and a "no need" toast. EventBus registration is tied to onResume and onPause, so version
 * replies and timeouts are only handled while the screen is in front. onResume also turns
 * exclusive mode on once notification policy access has been granted.
 */
package com.wellania.alarmguard.ui.setup;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.media.session.ToastUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.network.gpb.SystemConfigOuterClass;
import com.wellania.alarmguard.ui.base.BaseToolbarActivity;

import app.alarm.sync.AppUpdateManager;
import app.alarm.sync.AuditLogger;
import app.alarm.sync.ExclusiveModeDialog;
import app.alarm.sync.SystemConfigManager;
import app.bed.ViewUtilsKt;
import app.listeners.DialogDismissListener;
import app.listeners.ExitClickListener;
import app.listeners.MultiSwitchListener;

import alarm.cache.AppSettings;

import org.greenrobot.eventbus.ThreadMode;

import events.DataEvent;
import events.SendTimeoutEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

// Paramètres du système (menu paramètres)
public class SystemSetupActivity extends BaseToolbarActivity implements View.OnClickListener {
    public Button exitButton;
    public Switch exclusiveSwitch;
    public ExclusiveModeDialog updateChecker;
    public RelativeLayout exclusiveLayout;
    public RelativeLayout aboutLayout;
    public TextView alarmSoundSetupText;
    public NotificationManager notificationManager;
    /**
     * When true, onResume checks notification policy access, and if access is granted it turns
     * exclusive mode on and clears this flag, so the switch-on happens only once per grant.
     */
    public boolean awaitingPolicyGrant = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created first because onDataReceivedEvent relies on it to ask for the storage manager
        // permission before any update prompt.
        updateChecker = new ExclusiveModeDialog(this);
        // Needed before the exclusive-mode check below and again in onResume.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        setContentView(R.layout.activity_system_setup);
        exclusiveLayout = findViewById(R.id.rl_exclusive);
        exclusiveSwitch = findViewById(R.id.sw_exclusive);
        alarmSoundSetupText = findViewById(R.id.tv_alarm_sound_setup);
        exitButton = findViewById(R.id.btn_exit);
        if (AlarmGuardApp.getInstance().isFDA())
            exitButton.setText(R.string.exit);
        else
            exitButton.setText(R.string.logout);
        exitButton.setOnClickListener(this);

        if (AlarmGuardApp.getInstance().hasAlarmGURADFunction()) {
            exclusiveLayout.setVisibility(View.VISIBLE);
            // Without notification policy access, exclusive mode is turned off and the lock released.
            if(!notificationManager.isNotificationPolicyAccessGranted()) {
                AppSettings.instance.setExclusiveModeEnabled(false);
                ViewUtilsKt.releasePowerLock();
            }
            // Read after the possible reset above, so the switch shows off whenever policy access
            // was missing, even if the saved setting had been on.
            exclusiveSwitch.setChecked(AppSettings.instance.isExclusiveModeEnabled());
        } else {
            exclusiveLayout.setVisibility(View.GONE);
        }
        findViewById(R.id.rl_department_selection).setOnClickListener(this);
        findViewById(R.id.rl_patient_selection).setOnClickListener(this);
        findViewById(R.id.rl_alarm_sound).setOnClickListener(this);
        aboutLayout = findViewById(R.id.rl_about);
        // FDA builds hide the about row and give it no click listener, so the version query can't
        // start from this screen there.
        if (AlarmGuardApp.getInstance().isFDA()) {
            aboutLayout.setVisibility(View.GONE);
        } else {
            aboutLayout.setVisibility(View.VISIBLE);
            aboutLayout.setOnClickListener(this);
        }
        // This text may be overwritten further down in the event-notification branch, so the order
        // of these two assignments matters.
        if (AlarmGuardApp.getInstance().isFDA())
            alarmSoundSetupText.setText(R.string.alarm_sound_setup_fda);
        else
            alarmSoundSetupText.setText(R.string.alarm_sound_setup);
        if (AlarmGuardApp.getInstance().hasAlarmGURADFunction()) {
            ((TextView) findViewById(R.id.tv_patient_selection)).setText(R.string.care_group_selection);
        } else {
            ((TextView) findViewById(R.id.tv_patient_selection)).setText(R.string.bed_selection);
        }
        // Attached after setChecked, so restoring the saved state in onCreate does not fire the
        // listener.
        exclusiveSwitch.setOnCheckedChangeListener(new MultiSwitchListener(this, 2));
        // There are three cases. With the alarm guard function, only the sound row shows among
        // these three rows. With the license bit and no FDA, the event-notification and sound rows
        // show. Otherwise both are hidden. The patient row stays visible in the last two cases.
        if(AlarmGuardApp.getInstance().hasAlarmGURADFunction()){
            findViewById(R.id.rl_event_notification).setVisibility(View.GONE);
            findViewById(R.id.rl_alarm_sound).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_patient_selection).setVisibility(View.GONE);

        // Event notification is shown only when license bit 0x100 is set
        }else if((AppSettings.instance.preferences.getInt(1,"license")& 0x100)==256 &&
                !AlarmGuardApp.getInstance().isFDA()){
            // For example, a license of 0x1FF gives 0x1FF & 0x100 = 256, so both rows show, while
            // 0x0FF gives 0 and the last branch hides them.
            findViewById(R.id.rl_event_notification).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_alarm_sound).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_event_notification).setOnClickListener(this);
            // Replaces the alarm sound text chosen earlier in onCreate.
            alarmSoundSetupText.setText(R.string.event_notify_sound_setup);

        }else{
            findViewById(R.id.rl_event_notification).setVisibility(View.GONE);
            findViewById(R.id.rl_alarm_sound).setVisibility(View.GONE);
        }
    }

    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.sw_exclusive) {
            // Changing the checked state fires the MultiSwitchListener attached in onCreate, just
            // as a direct toggle would.
            exclusiveSwitch.setChecked(!exclusiveSwitch.isChecked());

        } else if (id == R.id.rl_department_selection) {
            routeToActivity(DepartmentActivity.class);

        } else if (id == R.id.rl_patient_selection) {
            // In demo mode the code shows a toast and stays on this screen instead of opening bed
            // selection.
            if (AlarmGuardApp.getInstance().isDemo()) {
                ToastUtil.showMessage(Toast.LENGTH_LONG, this, "Not available in DEMO mode");
                return;
            } else {
                routeToActivity(BedSelectionActivity.class);
            }

        } else if (id == R.id.rl_alarm_sound) {
            routeToActivity(SoundSetupActivity.class);

        } else if (id == R.id.rl_event_notification) {
            routeToActivity(EventNotificationActivity.class);
        } else if (id == R.id.rl_about) {
                // Request the app version (command 77)
                SystemConfigManager client = SystemConfigManager.INSTANCE;
                if (!AlarmGuardApp.getInstance().isFDA()) {
                    // The reply arrives later as a DataEvent with functionId 78, handled in
                    // onDataReceivedEvent. If nothing comes back, a SendTimeoutEvent for command
                    // 77 arrives instead, but only while this activity is registered.
                    client.query(1, 77, client.protocol.getSeq());
                }
        } else if (id == R.id.btn_exit) {
                // exit confirmation dialog
                View view = LayoutInflater.from(this).inflate(R.layout.dialog_prompt, null);
                // A custom prompt layout is used: No dismisses the dialog through
                // DialogDismissListener, and Yes is handled by ExitClickListener.
                AlertDialog.Builder confirmDialog = new AlertDialog.Builder(this);
                confirmDialog.setView(view);
                AlertDialog dialog = confirmDialog.create();
                TextView btnCancel = view.findViewById(R.id.btn_cancel);
                btnCancel.setText(R.string.no);
                TextView btnOk = view.findViewById(R.id.btn_ok);
                btnOk.setText(R.string.yes);
                TextView tvPrompt = view.findViewById(R.id.tv_prompt);
                tvPrompt.setSingleLine(false);
                // Alarm guard with FDA gives exit_hint_fda, alarm guard alone gives exit_hint, and
                // any other case gives exit_hint_no_alarm.
                if (AlarmGuardApp.getInstance().hasAlarmGURADFunction()) {
                    tvPrompt.setText(AlarmGuardApp.getInstance().isFDA() ? R.string.exit_hint_fda : R.string.exit_hint);
                }else {
                    tvPrompt.setText(R.string.exit_hint_no_alarm);
                }
                btnCancel.setOnClickListener(new DialogDismissListener(dialog, 2));
                btnOk.setOnClickListener(new ExitClickListener(dialog));

                ToastUtil.showDialog(dialog);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataReceivedEvent(DataEvent event) {
        // Only class 1 events are considered, and within those only functionId 78 is handled. Any
        // other function is ignored.
        if (event.classId != 1) return;
        if (event.functionId == 78) {
                SystemConfigOuterClass.APPVersionRes res = (SystemConfigOuterClass.APPVersionRes) event.payload;

                int server_version = res.getAlarmGuardVersion();
                try {
                    PackageInfo packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
                    long locaVersion;
                    // getLongVersionCode exists from API 28. Older devices fall back to the int
                    // versionCode, which is widened to long for the comparison.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        locaVersion = packageInfo.getLongVersionCode();
                    } else {
                        locaVersion = packageInfo.versionCode;
                    }
                    // For example, installed 41 and server 42 take the update path, while
                    // installed 42 and server 42, or a newer local build, show the no_need_update
                    // toast.
                    if (locaVersion < server_version){
                        // On Android 11 and later, without all-files access the code only asks for
                        // that permission, and the update prompt is not shown on this pass.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R && !Environment.isExternalStorageManager()){
                            updateChecker.requestStorageManagerPermission();
                        } else {
                            // Shared static state on AppUpdateManager, including this activity as
                            // its context, is set right before the prompt is shown.
                            AppUpdateManager.downloadCancelled = true;
                            AppUpdateManager.context = this;
                            AppUpdateManager.INSTANCE.showUpdatePrompt();
                        }
                    } else {
                        ToastUtil.showToast(this, R.string.no_need_update, Toast.LENGTH_LONG);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendTimeoutEvent(SendTimeoutEvent event) {
        // Only a timeout of the version query itself, class 1 command 77, produces the toast.
        if (event.classId != 1 || event.functionId != 77) return;
        ToastUtil.showToast(this, R.string.query_version_timeout, Toast.LENGTH_LONG);
    }

    @Override
    public final void onPause() {
        // The check avoids unregistering a subscriber that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This is paired with the unregister in onPause. Registering twice would make EventBus
        // throw, so registration belongs only here.
        EventBus.getDefault().register(this);

        // When returning to foreground:
        // If we were waiting for permission, AND the system now reports it is granted AND this is the AlarmGuard app, enable exclusive mode.
        if (awaitingPolicyGrant && notificationManager.isNotificationPolicyAccessGranted() && AlarmGuardApp.getInstance().isAlarmGuardApp()) {
            // The UI, the flag, the persisted setting, the power lock and the audit log entry are
            // all updated together, so they agree after the grant.
            exclusiveSwitch.setChecked(true);
            awaitingPolicyGrant = false;
            AppSettings.instance.setExclusiveModeEnabled(true);
            ViewUtilsKt.acquirePowerLock();
            AuditLogger.INSTANCE.logExclusiveMode();
        }
    }
}
