/*
 * Repeats the offline sound while running. Each start tick counts down, and once the countdown
 * passes 0 it restarts from the sound length plus a gap and asks SoundController to play at the
 * state's current level. reset stops all sounds, sets level 10, rearms the counters and plays at
 * once. updateConfig swaps in a new OfflineSoundStrategy. Sound level 2 blocks both the tick and
 * reset's play, and nothing happens unless the application instance's feature check passes.
 */
package app.alarmsound;

import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.manager.sound.BaseSoundMaker;

import alarm.cache.AppSettings;

public final class OfflineSoundMaker extends SoundMaker {
    public final OfflineSoundState state;

    @Override
    public final void start() {
        if (this.running) {
            OfflineSoundState offlineSoundState = this.state;
            if (AlarmGuardApp.getInstance().hasAlarmGURADFunction()) {
                OfflineSoundStrategy strategy = offlineSoundState.strategy;
                int level = strategy.soundLevel;
                if (level != 2) {
                    // Level 0 stops repeating once the idle ticks pass the limit.
                    if (level == 0 && ++offlineSoundState.idleTicks > 300) {
                        // Pinning at 300 makes the next tick reach 301 again, so the countdown is
                        // not decremented until reset sets idleTicks back to 0.
                        offlineSoundState.idleTicks = 300;
                    } else if (--offlineSoundState.countdown < 0) {
                        // The sound length in 200 ms steps plus 50 steps; a 2000 ms file gives 10
                        // + 50 = 60.
                        offlineSoundState.countdown = strategy.duration / 200 + 50;
                        offlineSoundState.playing = offlineSoundState.settings.isSoundSwitchOn();
                        // A suppressed state still rearms the countdown but sends no request.
                        if (!offlineSoundState.suppressed) {
                            SoundRequest request = new SoundRequest();
                            SoundStrategyState current = this.state;
                            request.priority = current.currentLevel;
                            request.soundEnabled = current.playing;
                            SoundController.INSTANCE.play(request);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void updateConfig(SoundConfigStrategy soundConfig) {
        this.state.strategy = soundConfig.offlineConfig;
    }

    @Override
    public final void stop() {
        this.state.ended = false;
        SoundController.INSTANCE.stopAll();
    }

    @Override
    public final void reset() {
        this.state.ended = true;
        SoundController.INSTANCE.stopAll();
        // The counters change under the state lock, and the request is sent after the lock is
        // released.
        synchronized (this.state) {
            if (!AlarmGuardApp.getInstance().hasAlarmGURADFunction()) {
                return;
            }
            if (this.state.strategy.soundLevel != 2) {
                OfflineSoundState offlineSoundState = this.state;
                // start sends this level as the priority of its requests.
                offlineSoundState.currentLevel = 10;
                offlineSoundState.countdown = (offlineSoundState.strategy.duration / 200) + 50;
                offlineSoundState.idleTicks = 0;
                offlineSoundState.playing = offlineSoundState.settings.isSoundSwitchOn();
                this.state.suppressed = false;
            } else {
                return;
            }
        }
        SoundRequest request = new SoundRequest();
        request.priority = this.state.currentLevel;
        request.soundEnabled = this.state.playing;
        SoundController.INSTANCE.play(request);
    }

    public OfflineSoundMaker() {
        OfflineSoundState offlineState = new OfflineSoundState();
        offlineState.strategy = new OfflineSoundStrategy();
        offlineState.suppressed = false;
        offlineState.settings = AppSettings.instance;
        offlineState.currentLevel = 0;
        offlineState.countdown = 0;
        offlineState.idleTicks = 0;
        offlineState.playing = true;
        this.state = offlineState;
        this.role = BaseSoundMaker.MakerRole.OFFLINE_SOUND;
    }
}
