/*
 * Routes incoming alarms to sound makers and pushes configuration to those makers and to
 * SoundController. In alarm mode, an alarm goes to the ALARM_SOUND maker, which records it and
 * refreshes. Otherwise onAlarm maps the alarm's priority to a sound table key, derives a hold time
 * in seconds, and plays through SoundController. It plays only when the previous request has used
 * up its hold time or the new key is higher. applyConfig hands a SoundConfigStrategy to each
 * maker, then rebuilds the controller's path-to-player map and its key-to-entry map, in that
 * order.
 */
package app.alarmsound;

import com.wellania.alarmguard.manager.model.Alarm;
import com.wellania.alarmguard.manager.sound.BaseSoundMaker.MakerRole;

import event.SystemConfigEvent;
import alarm.cache.AppSettings;
import app.log.Log2;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class SoundEventDispatcher {
    /**
     * Built with an empty maker list and a one-thread scheduled executor; onAlarm needs the
     * ALARM_SOUND or EVENT_SOUND maker registered, depending on the mode.
     */
    public static final SoundEventDispatcher INSTANCE;

    public LinkedList<SoundMaker> makers;
    public ScheduledThreadPoolExecutor executor;
    public boolean initialized;
    public ScheduledFuture pendingTask;
    public boolean inAlarmMode;
    public SystemConfigEvent lastSound;

    static {
        INSTANCE = new SoundEventDispatcher();
        INSTANCE.makers = new LinkedList();
        INSTANCE.executor = new ScheduledThreadPoolExecutor(1);
        INSTANCE.initialized = true;
    }

    /**
     * Returns the first maker in list order whose role matches, or null if none does.
     */
    public final SoundMaker findMaker(MakerRole role) {
        for (SoundMaker maker : makers) {
            if (maker.role == role) {
                return maker;
            }
        }
        return null;
    }

    public final void onAlarm(Alarm alarm) {
        // inAlarmMode decides which maker gets the alarm; the sound table logic below runs only
        // outside alarm mode.
        if (inAlarmMode) {
            AlarmSoundMaker soundMaker = (AlarmSoundMaker) findMaker(MakerRole.ALARM_SOUND);
            synchronized (soundMaker) {
                soundMaker.strategy.recordAlarm(alarm);
                soundMaker.refresh(true);
            }
            return;
        }

        SilentSoundMaker eventMaker = (SilentSoundMaker) findMaker(MakerRole.EVENT_SOUND);
        synchronized (eventMaker) {
            Log2.debug("EventSoundMaker", "onReceved");

            SoundRequest request = new SoundRequest();
            request.priority = 0;
            int effectivePriority = alarm.getAlarmPriority();
            AlarmSoundStrategy alarmState = eventMaker.alarmState;
            alarmState.getClass();
            // When isQueued returns true for the tag, the request goes straight to key 9 and skips
            // the priority mapping.
            if (alarmState.alarmQueue.isQueued(alarm.getTag())) {
                request.priority = 9;
            } else {
                alarmState = eventMaker.alarmState;
                alarmState.getClass();
                int tag = alarm.getTag();
                alarmState.alarmQueue.getClass();
                boolean liftsLow = AlarmLevelCalculator.liftsLowToMedium(tag);
                // When liftsLowToMedium returns true for the tag, alarm priority 2 is treated as 3.
                if (liftsLow && effectivePriority == 2) {
                    effectivePriority = 3;
                }
            }
            if (request.priority != 9) {
                // A priority above 3 gives key 8, 3 gives 6, 2 gives 4, and anything lower keeps
                // key 0, which plays nothing. Example: a priority 2 alarm whose tag is lifted
                // becomes 3 and gets key 6.
                if (effectivePriority > 3) {
                    request.priority = 8;
                } else if (effectivePriority == 3) {
                    request.priority = 6;
                } else if (effectivePriority == 2) {
                    request.priority = 4;
                }
            }

            AlarmSoundConfig config = alarmState.config;
            config.getClass();
            int duration = 0;
            // Converts the chosen level's millisecond duration to whole seconds by integer
            // division; key 0 matches no case and keeps 0. Example: a lowDuration of 2500 gives 2
            // seconds.
            switch (request.priority) {
                case 1:
                    duration = config.reminderDuration / 1000;
                    break;
                case 4:
                    duration = config.lowDuration / 1000;
                    break;
                case 5:
                case 7:
                    duration = config.promptDuration / 1000;
                    break;
                case 6:
                    duration = config.midDuration / 1000;
                    break;
                case 8:
                    duration = config.highDuration / 1000;
                    break;
                case 9:
                    duration = config.lethalDuration / 1000;
                    break;
                case 2:
                case 3:
                    duration = config.reminderDuration / 1000;
                    break;
            }
            request.durationSec = duration;

            LinkedList queue = alarmState.pendingQueue;
            // Clearing before adding leaves the pending queue holding only the latest alarm.
            queue.clear();
            queue.add(alarm);

            alarmState.codes.getClass();
            // When the switch is off, canPlay skips the audio, but vibration still follows the
            // entry.
            request.soundEnabled = AppSettings.instance.isSoundSwitchOn();

            long nowSeconds = System.currentTimeMillis() / 1000L;
            long elapsed = nowSeconds - eventMaker.lastTimestamp;
            SoundRequest lastReq = eventMaker.request;
            // The new request replaces the current one once durationSec whole seconds have passed,
            // or sooner if its key is higher. Example: while a key 6 request with 3 seconds is
            // playing, a key 4 alarm 1 second later is dropped, but a key 8 alarm plays at once.
            if (elapsed >= lastReq.durationSec || request.priority > lastReq.priority) {
                eventMaker.request = request;
                eventMaker.lastTimestamp = nowSeconds;
                SoundController.INSTANCE.play(request);
            }
        }
    }

    /**
     * Makers get the config first, then customPlayers is rebuilt, and rebuildSounds runs last, so
     * the key entries and the path players describe the same paths.
     */
    public final void applyConfig(SoundConfigStrategy config) {
        for (SoundMaker maker : makers) {
            maker.updateConfig(config);
        }

        SoundController controller = SoundController.INSTANCE;
        HashMap targetMap = controller.customPlayers;
        // Clearing drops players for paths that are no longer configured.
        targetMap.clear();

        AlarmSoundConfig alarmCfg = config.alarmConfig;
        alarmCfg.getClass();
        // Paths are HashMap keys, so levels sharing a path, such as lethal and high under custom
        // sounds, yield one mapping; the duration values play no part in choosing the player.
        HashMap alarmSounds = new HashMap();
        alarmSounds.put(alarmCfg.promptSoundPath, alarmCfg.promptDuration);
        alarmSounds.put(alarmCfg.reminderSoundPath, alarmCfg.reminderDuration);
        alarmSounds.put(alarmCfg.lowSoundPath, alarmCfg.lowDuration);
        alarmSounds.put(alarmCfg.midSoundPath, alarmCfg.midDuration);
        alarmSounds.put(alarmCfg.highSoundPath, alarmCfg.highDuration);
        alarmSounds.put(alarmCfg.lethalSoundPath, alarmCfg.lethalDuration);

        for (Object e : alarmSounds.entrySet()) {
            Map.Entry entry = (Map.Entry) e;
            // Bundled paths go to the SoundPool-based isoPlayer, and every other path goes to the
            // MediaPlayer-based toneHolder.
            boolean isIsoPath = SoundPathRegistry.isBundledSound((String) entry.getKey());
            if (isIsoPath) {
                targetMap.put((String) entry.getKey(), controller.isoPlayer);
            } else {
                targetMap.put((String) entry.getKey(), controller.toneHolder);
            }
        }

        OfflineSoundStrategy offlineCfg = config.offlineConfig;
        offlineCfg.getClass();
        HashMap offlineSounds = new HashMap();
        offlineSounds.put(offlineCfg.path, offlineCfg.duration);

        for (Object e : offlineSounds.entrySet()) {
            Map.Entry entry = (Map.Entry) e;
            boolean isIsoPath = SoundPathRegistry.isBundledSound((String) entry.getKey());
            if (isIsoPath) {
                targetMap.put((String) entry.getKey(), controller.isoPlayer);
            } else {
                targetMap.put((String) entry.getKey(), controller.toneHolder);
            }
        }

        OfflineReminderSound reminderCfg = config.reminderConfig;
        reminderCfg.getClass();
        HashMap reminderSounds = new HashMap();
        // The reminder path is fixed, so only its player choice depends on isBundledSound.
        reminderSounds.put("sound/iso/AlarmOffReminder.wav", reminderCfg.duration);

        for (Object e : reminderSounds.entrySet()) {
            Map.Entry entry = (Map.Entry) e;
            boolean isIsoPath = SoundPathRegistry.isBundledSound((String) entry.getKey());
            if (isIsoPath) {
                targetMap.put((String) entry.getKey(), controller.isoPlayer);
            } else {
                targetMap.put((String) entry.getKey(), controller.toneHolder);
            }
        }

        controller.rebuildSounds();
    }
}
