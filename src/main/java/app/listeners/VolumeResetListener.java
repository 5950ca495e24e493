/*
 * Handles two buttons on the sound setup screen. Kind 0 stores the ring stream's maximum volume as
 * ring_volume, moves the seek bar to the stored volume, turns sound and vibration on and
 * sound-by-system off, then dismisses the dialog. Any other kind opens this package's application
 * details settings and cancels the dialog.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.view.View;

import alarm.cache.AppSettings;
import com.wellania.alarmguard.ui.setup.SoundSetupActivity;

public final class VolumeResetListener implements View.OnClickListener {
    public final int kind;
    public final com.wellania.alarmguard.ui.setup.SoundSetupActivity activity;
    public final android.app.AlertDialog dialog;
    public VolumeResetListener(com.wellania.alarmguard.ui.setup.SoundSetupActivity activity, android.app.AlertDialog dialog, int type) { this.kind = type; this.activity = activity; this.dialog = dialog; }

    @Override public final void onClick(View v) {
        switch (kind) {
            case 0:
                onClickConfirm(v);
                break;
            default:
                openAppSettings(v);
                break;
        }
    }

    private final void onClickConfirm(View v) {
        com.wellania.alarmguard.ui.setup.SoundSetupActivity a = activity;
        int max = a.audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
        AppSettings s = AppSettings.instance;
        s.preferences.putInt(max, "ring_volume");
        // The bar is set from getVolume() rather than from max directly, so it shows the volume as
        // the settings report it after the write.
        a.volumeSeekBar.setProgress(s.getVolume());
        a.soundSwitch.setChecked(true);
        a.vibrationSwitch.setChecked(true);
        a.soundBySysSwitch.setChecked(false);
        dialog.dismiss();
    }

    private final void openAppSettings(View v) {
        Context ctx = activity;
        try {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The package: URI points the details screen at this app rather than a general list.
            intent.setData(Uri.fromParts("package", ctx.getPackageName(), null));
            ctx.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.cancel();
    }
}
