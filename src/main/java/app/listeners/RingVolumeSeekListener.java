/*
 * Keeps the ring volume seek bar above a floor and saves the resulting value as ring_volume on
 * every progress change.
 */
package app.listeners;

import android.os.Build;
import android.widget.SeekBar;

import alarm.cache.AppSettings;
import com.wellania.alarmguard.ui.setup.SoundSetupActivity;

public final class RingVolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final com.wellania.alarmguard.ui.setup.SoundSetupActivity activity;
    public RingVolumeSeekListener(com.wellania.alarmguard.ui.setup.SoundSetupActivity activity) { this.activity = activity; }

    @Override public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int p = progress;
        // SeekBar.getMin() exists only from API 26, so the floor there is min + 2, while older
        // devices use a fixed 2. Example: with min 1, dragging to 2 snaps the bar to 3 and stores
        // 3.
        if (Build.VERSION.SDK_INT >= 26) {
            if (p <= activity.volumeSeekBar.getMin() + 2) {
                activity.volumeSeekBar.setProgress(activity.volumeSeekBar.getMin() + 2);
                p = activity.volumeSeekBar.getMin() + 2;
            }
        } else if (p <= 2) {
            activity.volumeSeekBar.setProgress(2);
            p = 2;
        }
        // Stored on every callback regardless of fromUser, so programmatic setProgress calls are
        // saved as well.
        AppSettings.instance.preferences.putInt(p, "ring_volume");
    }

    @Override public final void onStartTrackingTouch(SeekBar seekBar) {}
    @Override public final void onStopTrackingTouch(SeekBar seekBar) {}
}
