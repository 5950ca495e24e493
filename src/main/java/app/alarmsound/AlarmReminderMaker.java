package app.alarmsound;

import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.manager.model.BedInfo;

import alarm.cache.AppSettings;
import app.alarm.sync.NorvaRiaManager;

import java.util.Iterator;

/**
 * Each start() call is one countdown tick; the reminder request plays only when the countdown
 * drops below zero.
 */
public final class AlarmReminderMaker extends SoundMaker {

    public ReminderState state;

    @Override
    public final void start() {
        ReminderState reminderState = state;
        // state must be assigned before start() runs; a null state throws here.
        reminderState.getClass();

        // Only runs when the alarm guard function is available
        if (!AlarmGuardApp.getInstance().hasAlarmGURADFunction()) {
            return;
        }

        boolean needsReminder = false;
        Iterator iterator = NorvaRiaManager.INSTANCE.multiBeds.iterator();

        // Check whether any bed shows alarm icon 3 or 5
        while (iterator.hasNext()) {
            BedInfo bed = (BedInfo) iterator.next();
            int alarmState = bed.getAlarmIcon();
            // A bed with alarm icon 3 or 5 forces the reminder even when it is stopped, disabled
            // or muted.
            if (alarmState == 3 || alarmState == 5) {
                needsReminder = true;
                break;
            }
        }

        // Without such a bed, remind only while not stopped and enabled in config and settings
        if (!needsReminder
                && (reminderState.ended || !reminderState.config.enabled || !reminderState.enabled)) {
            return;
        }

        // Countdown mechanism - reset and play reminder
        reminderState.countdown--;
        if (reminderState.countdown < 0) {
            OfflineReminderSound reminderConfig = reminderState.config;
            // Example: a duration of 2000 gives 2000/200 + 1500 = 1510 ticks until the
            // next play.
            reminderState.countdown = reminderConfig.duration / 200 + 1500;

            SoundRequest soundReq = new SoundRequest();
            soundReq.priority = reminderState.currentLevel;
            soundReq.soundEnabled = reminderState.playing;

            SoundController.INSTANCE.play(soundReq);
        }
    }

    @Override
    public final void stop() {
        // Only the ended flag changes, so the countdown keeps its value across stop and reset.
        state.ended = true;
    }

    @Override
    public final void reset() {
        state.ended = false;
    }

    @Override
    public final void updateConfig(SoundConfigStrategy sound) {
        OfflineReminderSound reminderConfig = sound.reminderConfig;
        state.config = reminderConfig;

        boolean muteBtnActive = AppSettings.instance.isSoundSwitchOn();
        // Silent mode disables the reminder unless a bed forces it.
        state.enabled = !muteBtnActive;
    }
}
