/*
 * Drives replay of alarm sounds. start is the periodic tick: it counts down and, when the count
 * runs out, recomputes the alarm level from the unhandled alarms and requests playback. refresh
 * re-evaluates the level at once. Both lock the shared AlarmSoundStrategy while they read and
 * update its level, countdown and playing flag, and they send the SoundRequest to SoundController
 * after leaving the lock. Nothing plays while a busy-mode start time is stored.
 */
package app.alarmsound;

import alarm.cache.AppSettings;
import app.alarm.sync.AlarmManager2;

import java.util.LinkedList;
import java.util.List;

public final class AlarmSoundMaker extends SoundMaker {
    public AlarmSoundStrategy strategy;

    @Override
    public final void start() {
        if (!this.running) {
            AlarmSoundStrategy strategy = this.strategy;
            boolean shouldPlay = false;
            synchronized (strategy) {
                AppSettings appSettings = AppSettings.instance;
                if (appSettings.preferences.getLong("BusyModeStart") != 0L) {
                    return;
                }
                // The level is re-evaluated only once countdown drops below 0. A countdown of 115
                // triggers on the 116th tick.
                if (--strategy.countdown < 0) {
                    // The countdown is rearmed before the early returns below, so the next check
                    // always waits a full segment.
                    strategy.countdown = strategy.config.getSegmentDuration(strategy.currentLevel);
                    AlarmManager2 alarmManager = AlarmManager2.instance;
                    List alarms = alarmManager.getUnhandledAlarms();
                    if (alarms.isEmpty()) {
                        strategy.currentLevel = 0;
                        return;
                    }
                    // With repeatCount 0 the sound repeats only while an alarm was recorded within
                    // intervalSeconds; hasRecentAlarms also drops older records.
                    if (strategy.config.repeatCount != 0 || strategy.hasRecentAlarms()) {
                        LinkedList unhandled = alarmManager.getUnhandledAlarms();
                        strategy.currentLevel = strategy.alarmQueue.getLevel(unhandled);
                        strategy.playing = appSettings.isSoundSwitchOn();
                        strategy.countdown = strategy.config.getSegmentDuration(strategy.currentLevel);
                        // Level 0 or a pending transition leaves shouldPlay false, so only the
                        // level and countdown change.
                        shouldPlay = strategy.currentLevel != 0 && !strategy.transitionPending;
                    }
                }
            }
            if (!shouldPlay) {
                return;
            }
            // The request is built after the synchronized block, so SoundController is never
            // called while the strategy lock is held.
            SoundRequest request = new SoundRequest();
            SoundStrategyState state = this.strategy;
            request.priority = state.currentLevel;
            request.soundEnabled = state.playing;
            SoundController.INSTANCE.play(request);
        }
    }

    /**
     * Sends a request only when the level changed, or when the level is unchanged but a transition
     * is pending and isTransition is true; in either case the countdown restarts for the new
     * level. For example, a change from level 4 to 6 stores 6 and plays if no transition is
     * pending.
     */
    public final void refresh(boolean isTransition) {
        synchronized (this.strategy) {
            AppSettings appSettings = AppSettings.instance;
            if (appSettings.preferences.getLong("BusyModeStart") != 0L) {
                return;
            }
            if (this.strategy.config.repeatCount == 0 && this.strategy.alarmTimes.isEmpty()) {
                this.strategy.currentLevel = 0;
                return;
            }
            LinkedList alarms = AlarmManager2.instance.getUnhandledAlarms();
            int level = this.strategy.alarmQueue.getLevel(alarms);
            this.strategy.playing = appSettings.isSoundSwitchOn();
            if (level != this.strategy.currentLevel) {
                if (isTransition) {
                    this.strategy.transitionPending = false;
                }
            } else if (!this.strategy.transitionPending || !isTransition) {
                return;
            } else {
                this.strategy.transitionPending = false;
            }
            this.strategy.currentLevel = level;
            this.strategy.countdown = this.strategy.config.getSegmentDuration(level);
            // If the level changes while a transition is pending and isTransition is false, the
            // new level is stored but nothing plays.
            if (level == 0 || this.strategy.transitionPending) {
                return;
            }
        }
        SoundRequest request = new SoundRequest();
        request.priority = this.strategy.currentLevel;
        request.soundEnabled = this.strategy.playing;
        SoundController.INSTANCE.play(request);
    }

    @Override
    public final void updateConfig(SoundConfigStrategy soundConfig) {
        // The calculator's lethalTags becomes the same list object as the config's pendingAlarms,
        // and its soundType follows the config.
        AlarmSoundConfig alarmConfig = soundConfig.alarmConfig;
        AlarmSoundStrategy strategy2 = this.strategy;
        strategy2.config = alarmConfig;
        List list = alarmConfig.pendingAlarms;
        AlarmLevelCalculator queue = strategy2.alarmQueue;
        queue.lethalTags = list;
        queue.soundType = alarmConfig.soundType;
    }

    @Override
    public final void stop() {
    }

    @Override
    public final void reset() {
        // Forgetting the recorded times means that, with repeatCount 0, refresh sets the level to
        // 0 until a new alarm is recorded.
        this.strategy.alarmTimes.clear();
        this.strategy.currentLevel = 0;
    }
}
