package app.alarm.sync;

import android.Manifest;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.application.AlarmGuardApp;

import java.util.LinkedHashMap;

import alarm.cache.AppSettings;

/**
 * The permission guide: what is still missing for alarms to reach the user (notifications, the
 * alarm and foreground channels, Do Not Disturb access, running in the background, storage), and
 * the dialogs that ask for it. Its buttons report back to the screen through handler: 1 connect,
 * 2 show the no-permission dialog, 3 the permission list was accepted, 4 check the permissions
 * again.
 */
public final class ExclusiveModeDialog {

    /** The guide dialogs by kind, in the order they were built. */
    public LinkedHashMap<String, AlertDialog> dialogs;
    /** The number of the last guide dialog built; skipping that one connects. */
    public int currentIndex;
    public Handler handler;
    public Context context;
    public NotificationManagerCompat helper;
    public NotificationManager notificationManager;

    public ExclusiveModeDialog() {
    }

    public ExclusiveModeDialog(Context context) {
        this.context = context;
        this.helper = NotificationManagerCompat.from(context);
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * The guide dialogs still to show: notifications off, the alarm (or event) channel off, the
     * foreground channel off, and for AlarmGUARD Do Not Disturb access while "first_open" holds.
     */
    public int getPendingCount() {
        int count = 0;
        if (!helper.areNotificationsEnabled()) {
            count++;
        }
        if (!isChannelEnabled()) {
            count++;
        }
        if (!isForegroundChannelEnabled()) {
            count++;
        }
        if (AlarmGuardApp.getInstance().isAlarmGuardApp() && !notificationManager.isNotificationPolicyAccessGranted()
                && AppSettings.instance.preferences.getBoolean("first_open", true)) {
            count++;
        }
        return count;
    }

    public boolean isBatteryOptimizationIgnored() {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    /** The channel alarms (AlarmGUARD function) or events are posted on. */
    public boolean isChannelEnabled() {
        return isChannelOn(AlarmGuardApp.getInstance().hasAlarmGURADFunction() ? "PushedAlarmChannel" : "PushedEventChannel");
    }

    /** The channel of the foreground service's notification. */
    public boolean isForegroundChannelEnabled() {
        return isChannelOn("ForegroundChannel");
    }

    private boolean isChannelOn(String channelId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        }
        NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
        // A channel not created yet is created enabled when it is first used.
        return channel == null || channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
    }

    /**
     * Lists the permissions still missing. Agreeing goes on to request them (messages 3 and 4);
     * disagreeing ends in the no-permission dialog (message 2).
     */
    public void startFlow() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_permission_list, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        boolean notificationMissing = !helper.areNotificationsEnabled() || !isChannelEnabled() || !isForegroundChannelEnabled()
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED);
        boolean storageMissing = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
        boolean dndMissing = AlarmGuardApp.getInstance().isAlarmGuardApp() && !notificationManager.isNotificationPolicyAccessGranted();
        view.findViewById(R.id.notification_permission).setVisibility(notificationMissing ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.storage_permission).setVisibility(storageMissing ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.background_permission).setVisibility(isBatteryOptimizationIgnored() ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.doNotDisturb_permission).setVisibility(dndMissing ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.bt_permission_cancel).setOnClickListener(new PermissionSettingsListener(this, dialog, 4));
        view.findViewById(R.id.bt_permission_config).setOnClickListener(new PermissionSettingsListener(this, dialog, 2));
        dialog.show();
    }

    /**
     * The guide for the alarm (or event) channel, or with foreground set the service's channel:
     * dialog index of count. Skip moves on, and skipping the last one connects.
     */
    public AlertDialog createChannelDialog(int index, int count, boolean foreground) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_permission, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        TextView title = view.findViewById(R.id.tv_permission_prompt_title);
        String text = title.getText().toString();
        text = text.replaceAll("PermissionOrder", "" + index);
        text = text.replaceAll("PermissionCount", "" + count);
        title.setText(text);
        TextView cancel = view.findViewById(R.id.btn_cancel);
        cancel.setText(R.string.skip);
        TextView des = view.findViewById(R.id.tv_permission_prompt_des);
        boolean fda = AlarmGuardApp.getInstance().isFDA();
        if (foreground) {
            des.setText(fda ? R.string.channel_text_foreground_fda : R.string.channel_text_foreground);
        } else if (AlarmGuardApp.getInstance().hasAlarmGURADFunction()) {
            des.setText(fda ? R.string.channel_text_alarmGuard_fda : R.string.channel_text_alarmGuard);
        } else {
            des.setText(fda ? R.string.channel_text_mobileViewer_fda : R.string.channel_text_mobileViewer);
        }
        cancel.setOnClickListener(new ExclusivePromptListener(this, index, dialog, 1));
        view.findViewById(R.id.btn_config).setOnClickListener(new PermissionSettingsListener(this, dialog, 0));
        return dialog;
    }

    /**
     * A message with one button. For the exclusive mode prompt the button closes it (and with
     * notify connects); for any other message the button ends the app.
     */
    public void showPrompt(int msgRes, boolean notify) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_message, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        TextView message = view.findViewById(R.id.txt_message);
        message.setText(msgRes);
        view.findViewById(R.id.btn_yes).setOnClickListener(new ExitPromptListener(this, dialog, msgRes, notify));
        dialog.show();
    }

    /** Asks for access to all files (Android 11 and later), through the system settings. */
    public void requestStorageManagerPermission() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_permission, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        TextView title = view.findViewById(R.id.tv_permission_prompt_title);
        title.setText(R.string.permission_storage_apply);
        TextView des = view.findViewById(R.id.tv_permission_prompt_des);
        des.setText(R.string.storage_permission_des);
        TextView cancel = view.findViewById(R.id.btn_cancel);
        cancel.setText(R.string.btn_cancel);
        cancel.setOnClickListener(v -> dialog.cancel());
        view.findViewById(R.id.btn_config).setOnClickListener(new PermissionSettingsListener(this, dialog, 1));
        dialog.show();
    }
}
