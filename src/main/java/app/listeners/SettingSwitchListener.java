/*
 * Writes one on/off setting to AppSettings per mode: 0 uses a key derived through getKey, 1 the
 * plain "ssl_switch" key, 2 the sound switch and any other mode the vibration switch. Only mode 2
 * does more, updating the sound-closed reminder.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.wellania.alarmguard.manager.sound.BaseSoundMaker;

import app.alarmsound.AlarmReminderMaker;
import app.alarmsound.ReminderState;
import app.alarmsound.SoundEventDispatcher;
import alarm.cache.AppSettings;

public final class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;

    public SettingSwitchListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.mode) {
            case 0: {
                AppSettings settings = AppSettings.instance;
                settings.preferences.putBoolean(settings.getKey("infusionSwith"), isChecked);
                return;
            }
            case 1:
                AppSettings.instance.preferences.putBoolean("ssl_switch", isChecked);
                return;
            case 2: {
                AppSettings.instance.preferences.putBoolean("SoundSwith", isChecked);
                SoundEventDispatcher dispatcher = SoundEventDispatcher.INSTANCE;
                // The sound-closed reminder runs while sound is switched off.
                boolean reminderEnabled = !isChecked;
                BaseSoundMaker.MakerRole role = BaseSoundMaker.MakerRole.SOUND_CLOSE;
                // With no maker registered for SOUND_CLOSE, only the preference changes.
                if ((AlarmReminderMaker) dispatcher.findMaker(role) != null) {
                    ReminderState state = ((AlarmReminderMaker) dispatcher.findMaker(role)).state;
                    state.enabled = reminderEnabled;
                    // The countdown restarts from the configured duration divided by 200, plus
                    // 1500; a duration of 10000 gives 50 + 1500 = 1550.
                    state.countdown = state.config.duration / 200 + 1500;
                }
                return;
            }
            default:
                AppSettings.instance.preferences.putBoolean("VibrationSwith", isChecked);
        }
    }
}
