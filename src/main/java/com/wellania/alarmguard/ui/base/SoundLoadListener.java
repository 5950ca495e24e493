/*
 * Reacts to a SoundPool finishing a load in one of two ways chosen by mode, and only when status
 * is 0, which SoundPool uses for success. In mode 0 the target must be a BaseMainActivity: it
 * vibrates for two seconds and plays sample 1 from that activity's pool, each only when the app's
 * alarm function and the matching setting allow it. Any other mode treats the target as a
 * SoundPoolPlayer and counts down its pending loads. If the target's type does not match the mode,
 * the cast throws.
 */
package com.wellania.alarmguard.ui.base;

import android.content.Context;
import android.media.SoundPool;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import alarm.cache.AppSettings;

import app.alarmsound.SoundPoolPlayer;

import com.wellania.alarmguard.application.AlarmGuardApp;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    /**
     * Selects the branch in onLoadComplete and fixes what type target is cast to.
     */
    public final int mode;
    public final Object target;

    public SoundLoadListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        switch (mode) {
            case 0:
                // Alarm sound loaded in the main activity: vibrate and play it if enabled
                synchronized (this) {
                    if (status == 0) {
                        // The "VibrationSwith" preference counts as on when it has never been
                        // stored.
                        if (AlarmGuardApp.getInstance().hasAlarmGURADFunction() && AppSettings.instance.preferences.getBoolean("VibrationSwith", true)) {
                            Context context = (BaseMainActivity) this.target;
                            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                            long[] pattern = {0, 5000, 1000, 5000, 1000, 5000, 1000, 5000, 1000, 5000, 1000, 5000};
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                VibrationEffect.createWaveform(pattern, -1);
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // On API 26 and above this is a 2000 ms one-shot at the device's
                                // default amplitude, and below that the legacy 2000 ms vibrate
                                // call is used.
                                VibrationEffect effect = VibrationEffect.createOneShot(2000, VibrationEffect.DEFAULT_AMPLITUDE);
                                vibrator.vibrate(effect);
                            } else {
                                vibrator.vibrate(2000);
                            }

                        }

                        if (AlarmGuardApp.getInstance().hasAlarmGURADFunction() && AppSettings.instance.isSoundSwitchOn()) {
                            // Sample id 1, full left and right volume, priority 1, no loop (0) and
                            // normal playback rate (1).
                            BaseMainActivity.getSoundPool((BaseMainActivity) this.target).play(1, 1, 1, 1, 0, 1);
                        }
                    }
                }
                return;
            default:
                // Count down the pending loads; all sounds are ready when none are left
                synchronized (this) {
                    if (status == 0) {
                        SoundPoolPlayer player = (SoundPoolPlayer) target;
                        // A failed load never decrements the counter, so loaded stays false. For
                        // example, a count of 3 with three successful loads goes 2, 1, 0, and only
                        // then is loaded set to true.
                        player.loadedCount--;
                        if (player.loadedCount == 0) {
                            player.loaded = true;
                        }
                    }
                }
        }
    }
}
