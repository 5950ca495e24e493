/*
 * Shows and edits the alarm sound settings kept in AppSettings: sound, vibration,
 * system-controlled sound, alarm volume and the custom sound choice. onCreate loads each setting
 * into its switch or seek bar, and only then attaches the listeners that write changes back;
 * clicking a row flips the matching switch. The volume bar is set up only in exclusive mode. It
 * uses the music stream's range when custom or offline sound is enabled, and the ring stream's
 * range otherwise. Opening the custom sound list requires READ_MEDIA_AUDIO from API 33 on, and
 * leaving the screen writes the final settings to the audit log.
 */
package com.wellania.alarmguard.ui.setup;

import app.listeners.DialogDismissListener;
import app.listeners.MultiSwitchListener;
import app.listeners.RingVolumeSeekListener;
import app.listeners.SettingSwitchListener;
import app.listeners.SystemApiHelper;
import app.listeners.VolumeResetListener;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.session.ToastUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.network.gpb.AppAuditLogOuterClass;
import com.wellania.alarmguard.ui.base.BaseToolbarActivity;

import app.log.Log2;
import app.alarm.sync.AuditLogger;
import alarm.cache.AppSettings;

public class SoundSetupActivity extends BaseToolbarActivity implements View.OnClickListener {

    public final static int DEFAULT_VALUE = 0;

    public Switch soundSwitch;
    public Switch vibrationSwitch;

    public TextView titleText;
    public TextView soundText;
    public RelativeLayout volumeLayout;
    public SeekBar volumeSeekBar;
    public Switch soundBySysSwitch;
    public RelativeLayout soundBySysLayout;
    public RelativeLayout soundLayout;
    public RelativeLayout vibrationLayout;
    public RelativeLayout customSoundLayout;
    /**
     * Used both for the seek bar range and for the maximum logged in finishActivity.
     */
    public AudioManager audioManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        setContentView(R.layout.activity_sound_setup);

        volumeLayout = (RelativeLayout) findViewById(R.id.rl_volume);
        // The volume row appears only in exclusive mode, and only when the system does not control
        // the sound; the system-control row below needs exclusive mode alone.
        volumeLayout.setVisibility(AppSettings.instance.isExclusiveModeEnabled() && !AppSettings.instance.isSoundControlBySystem() ? View.VISIBLE : View.GONE);
        soundLayout = (RelativeLayout) findViewById(R.id.rl_sound);
        vibrationLayout = (RelativeLayout) findViewById(R.id.rl_vibration);
        soundBySysLayout = (RelativeLayout) findViewById(R.id.rl_soundBySys);
        soundBySysLayout.setVisibility(AppSettings.instance.isExclusiveModeEnabled() ? View.VISIBLE : View.GONE);
        soundSwitch = (Switch) findViewById(R.id.sw_sound);
        vibrationSwitch = (Switch) findViewById(R.id.sw_vibration);
        soundBySysSwitch = (Switch) findViewById(R.id.sw_sound_by_sys);
        customSoundLayout = (RelativeLayout) findViewById(R.id.rl_sound_custom);
        titleText = (TextView) findViewById(R.id.tv_setup_title);
        // Each label has an isFDA variant, and the toolbar title gets the same text as the
        // heading.
        titleText.setText(AlarmGuardApp.getInstance().isFDA() ? R.string.alarm_sound_setup_fda : R.string.alarm_sound_setup);
        soundText = (TextView) findViewById(R.id.tv_sound);
        soundText.setText(AlarmGuardApp.getInstance().isFDA() ? R.string.alarm_sound_fda : R.string.alarm_sound);
        TextView volumeText = (TextView) findViewById(R.id.tv_volume);
        volumeText.setText(AlarmGuardApp.getInstance().isFDA() ? R.string.alarm_volume_fda : R.string.alarm_volume);
        mToolbar.setTitle(AlarmGuardApp.getInstance().isFDA() ? R.string.alarm_sound_setup_fda : R.string.alarm_sound_setup);
        Button resetBtn = (Button) findViewById(R.id.btn_resetSounConfig);
        // The reset button asks for confirmation first. No dismisses the dialog through
        // DialogDismissListener, and Yes passes it to VolumeResetListener with code 0.
        resetBtn.setOnClickListener(v -> {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_prompt, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(view);
            AlertDialog dialog = builder.create();
            TextView cancelBtn = (TextView) view.findViewById(R.id.btn_cancel);
            cancelBtn.setText(R.string.no);
            TextView okBtn = (TextView) view.findViewById(R.id.btn_ok);
            okBtn.setText(R.string.yes);
            TextView promptText = (TextView) view.findViewById(R.id.tv_prompt);
            promptText.setSingleLine(false);
            promptText.setText(R.string.reset_confirm);
            cancelBtn.setOnClickListener(new DialogDismissListener(dialog, 0));
            okBtn.setOnClickListener(new VolumeResetListener(this, dialog, 0));
            ToastUtil.showDialog(dialog);
        });
        // 不是ALARM_GUARD，则更换标题和描述文字
        if (!AlarmGuardApp.getInstance().hasAlarmGURADFunction()) {
            mToolbar.setTitle(AlarmGuardApp.getInstance().isFDA() ? R.string.event_notify_sound_setup_fda : R.string.event_notify_sound_setup);
            titleText.setText(AlarmGuardApp.getInstance().isFDA() ? R.string.event_notify_sound_setup_fda : R.string.event_notify_sound_setup);
            soundText.setText(AlarmGuardApp.getInstance().isFDA() ? R.string.event_notify_sound_fda : R.string.event_notify_sound);
        }
        // volumeSeekBar is only looked up here, so it stays null when exclusive mode is off.
        if (AppSettings.instance.isExclusiveModeEnabled()) {
            int maxMusicVolume = this.audioManager
                    .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int maxRingVolume = this.audioManager
                    .getStreamMaxVolume(AudioManager.STREAM_RING);

            volumeSeekBar = (SeekBar) findViewById(R.id.sb_sound);
            // With custom or offline sound the bar uses the music stream's maximum, and otherwise
            // the ring stream's. When getVolume() returns -1, that maximum is written under
            // "ring_volume"; for example, a ring stream with maximum 7 starts at 7.
            if (AppSettings.instance.isCustomSoundEnabled() ||
                    AppSettings.instance.isOfflineSoundEnabled()) {
                volumeSeekBar.setMax(maxMusicVolume);
                if (AppSettings.instance.getVolume() == -1) {
                    AppSettings.instance.preferences.putInt(maxMusicVolume, "ring_volume");
                }
            } else {
                volumeSeekBar.setMax(maxRingVolume);
                if (AppSettings.instance.getVolume() == -1) {
                    AppSettings.instance.preferences.putInt(maxRingVolume, "ring_volume");
                }
            }
            // SeekBar.setMin exists only from API 26, so below that the bar keeps its default
            // minimum.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                volumeSeekBar.setMin(SystemApiHelper.getMinRingVolume(audioManager));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // API 26 and 27 cannot ask the stream for its minimum; 1 stands for it.
                volumeSeekBar.setMin(1);
            }
            // Progress is set after the maximum and minimum, so the stored volume is clamped to
            // the stream's range rather than the default 0 to 100.
            volumeSeekBar.setProgress(AppSettings.instance.getVolume());
            volumeSeekBar
                    .setOnSeekBarChangeListener(new RingVolumeSeekListener(this));
        }
        // States are loaded before the listeners are attached below, so these setChecked calls do
        // not trigger listeners that would write the values back.
        this.soundSwitch.setChecked((AppSettings.instance.isSoundSwitchOn()));
        this.vibrationSwitch.setChecked(AppSettings.instance.preferences.getBoolean("VibrationSwith", true));
        this.soundBySysSwitch.setChecked(AppSettings.instance.isSoundControlBySystem());

        // Clicking a row flips its switch, and the change then runs through that switch's own
        // listener.
        this.soundLayout.setOnClickListener(this);
        this.vibrationLayout.setOnClickListener(this);
        this.soundBySysLayout.setOnClickListener((this));

        // The custom sound row is shown and clickable only when custom or offline sound is
        // enabled; otherwise clicks never reach the permission flow in onClick.
        if (AppSettings.instance.isCustomSoundEnabled() ||
                AppSettings.instance.isOfflineSoundEnabled()) {
            customSoundLayout.setVisibility(View.VISIBLE);
            customSoundLayout.setOnClickListener(this);
        } else {
            customSoundLayout.setVisibility(View.GONE);
        }
        this.soundSwitch.setOnCheckedChangeListener(new SettingSwitchListener(2));
        this.vibrationSwitch.setOnCheckedChangeListener(new SettingSwitchListener(3));
        this.soundBySysSwitch.setOnCheckedChangeListener(new MultiSwitchListener(this, 1));
    }

    @Override
    public final void finishActivity(){
        // Logs the sound and vibration switches on every exit. Vibration defaults to true when
        // unset, the same default onCreate uses.
        AuditLogger auditLogger = AuditLogger.INSTANCE;
        auditLogger.writeAuditLog(AppAuditLogOuterClass.AppAuditLog.AuditLogType.SYSTEMCONFIG, "Set alarm sound switch: " +
                (AppSettings.instance.isSoundSwitchOn() ? "ON, " : "OFF, ") +
                "vibration switch: " + (AppSettings.instance.preferences.getBoolean("VibrationSwith", true) ? "ON." : "OFF."));
        // The stream choice repeats onCreate's, so the logged maximum matches the seek bar's
        // range. For example, with custom sound on, a music maximum of 15 and a stored volume of
        // 10 log "Alarm volume: max: 15, current: 10."
        if (AppSettings.instance.isExclusiveModeEnabled()) {
            int streamType = AudioManager.STREAM_RING;
            int maxVolume = 0;
            if ((AppSettings.instance.isCustomSoundEnabled()) ||
                    (AppSettings.instance.isOfflineSoundEnabled()))
                streamType = AudioManager.STREAM_MUSIC;
            maxVolume = this.audioManager.getStreamMaxVolume(streamType);
            auditLogger.writeAuditLog(AppAuditLogOuterClass.AppAuditLog.AuditLogType.SYSTEMCONFIG, "Alarm volume: max: " +
                    maxVolume + ", current: " + AppSettings.instance.getVolume() + ".");
            Log2.info("SoundSetupActivity", "Alarm volume: max: " +
                    maxVolume + ", current: " + AppSettings.instance.getVolume() + ".");
        }
        finish();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_sound) {
            soundSwitch.setChecked(!soundSwitch.isChecked());
        } else if (id == R.id.rl_vibration) {
            vibrationSwitch.setChecked(!vibrationSwitch.isChecked());
        } else if (id == R.id.rl_sound_custom) {
            // Below API 33 no check is made; from API 33 on, the list opens only when
            // READ_MEDIA_AUDIO is granted.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                    || ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                routeToActivity(CustomSoundSelectActivity.class);
            } else {
                // The rationale check is also false before the first request, so the stored flag
                // separates "never asked" from "denied for good". The first click requests the
                // permission and sets the flag. After an ordinary denial the rationale is true, so
                // the request repeats. Once the system stops asking, the flag plus a false
                // rationale shows this guidance dialog instead.
                if (AppSettings.instance.preferences.getBoolean("never_request_flag_storage", false)
                        && !ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.READ_MEDIA_AUDIO)) {
                    // 权限引导对话框
                    View dialog = LayoutInflater.from(this).inflate(R.layout.dialog_permission, null);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setView(dialog);
                    AlertDialog permission = builder.create();
                    // Not cancelable, so it closes only through its buttons: cancel uses
                    // DialogDismissListener code 1, and configure uses VolumeResetListener code 1.
                    permission.setCancelable(false);
                    TextView permissionTextView = dialog.findViewById(R.id.tv_permission_prompt_title);
                    permissionTextView.setText(R.string.permission_storage_apply);
                    TextView cancelText = dialog.findViewById(R.id.btn_cancel);
                    cancelText.setText(R.string.btn_cancel);
                    TextView configText = dialog.findViewById(R.id.btn_config);
                    TextView tv_permission_prompt_des = dialog.findViewById(R.id.tv_permission_prompt_des);
                    tv_permission_prompt_des.setText(R.string.audio_right_guid);

                    cancelText.setOnClickListener(new DialogDismissListener(permission, 1));
                    configText.setOnClickListener(new VolumeResetListener(this,permission,1));
                    ToastUtil.showDialog(permission);
                } else {
                    // Request code 3 is the one onRequestPermissionsResult handles.
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_MEDIA_AUDIO}, 3);
                    AppSettings.instance.preferences.putBoolean("never_request_flag_storage", true);
                }
            }
        } else if (id == R.id.rl_soundBySys) {
            soundBySysSwitch.setChecked(!soundBySysSwitch.isChecked());
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 3:
                // An empty result array skips the loop and goes straight to the hint toast, and a
                // single denied entry is enough to block the custom sound list.
                boolean isGranted = true;
                if (grantResults.length > 0) {
                    for (int result : grantResults) {
                        //判断是否有未授权权限
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            isGranted = false;
                        }
                    }
                    if (isGranted) {
                        // Returning here skips the hint toast below.
                        routeToActivity(CustomSoundSelectActivity.class);
                        return;
                    }
                }
                ToastUtil.showToast(this, AlarmGuardApp.getInstance().isFDA() ?
                        R.string.audio_right_hint_fda : R.string.audio_right_hint, Toast.LENGTH_SHORT);

                break;
        }
    }

}
