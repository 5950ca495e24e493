/*
 * Plays a fixed list of bundled sound files through one SoundPool, keyed by path. loadAll rebuilds
 * that list, resets the path-to-sound-id map and marks the pool as not loaded. play looks a path
 * up in the map and starts it at full volume once the pool is loaded. While the pool is not
 * loaded, play retries loadAll at most once every five seconds and shows a load-failure toast.
 * play returns true in every case, so SoundController never retries through this player.
 */
package app.alarmsound;

import android.app.NotificationManager;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.widget.Toast;

import app.log.Log2;
import com.wellania.alarmguard.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;

public final class SoundPoolPlayer extends BaseSoundPlayer {
    public SoundPool soundPool;
    public HashMap soundIds;
    public LinkedList soundFiles;
    public Context context;
    public NotificationManager notificationManager;
    /**
     * Stream of the last started sound, stopped by SoundController.stopAll and reset to 0 by
     * loadAll.
     */
    public int streamId;
    public AudioManager audioManager;
    public boolean loaded;
    public AssetManager assets;
    /**
     * Epoch seconds of the last reload attempt, used to throttle retries in play.
     */
    public long lastErrorTime;
    public int loadedCount;

    @Override
    public final boolean play(String path) {
        // Ensure assets are loaded before attempting playback
        if (loaded) {
            // A path missing from soundIds is only logged; a file whose load threw is still
            // present, with id 0.
            if (soundIds.containsKey(path)) {
                int soundId = (Integer) soundIds.get(path);
                playAlarm(
                    audioManager,
                    notificationManager,
                    context,
                    path
                );
                // Plays at full left and right volume with priority 1, no loop and normal rate.
                streamId = soundPool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f);
            } else {
                Log2.error("SoundPoolPlayer", "cannot find the sound file:".concat(path));
            }
        } else {
            long now = System.currentTimeMillis();
            now /= 1000;
            // Example: with the last attempt at second 100, a call at 105 does nothing and a call
            // at 106 reloads.
            if (now - lastErrorTime > 5) {
                // Throttle error reporting - retry loading after 5 seconds
                lastErrorTime = now;
                loadAll();
                android.support.v4.media.session.ToastUtil.showToast(context, R.string.sound_load_fail, Toast.LENGTH_LONG);
            }
        }
        return true;
    }

    /**
     * Synchronized so that two reloads cannot interleave their clearing and filling of soundFiles
     * and soundIds.
     */
    public final synchronized void loadAll() {
        soundFiles.clear();

        // Register available sound assets for loading
        soundFiles.add("sound/iso/AlarmLevelLethalArrh.wav");
        soundFiles.add("sound/iso/AlarmLevelHigh.wav");
        soundFiles.add("sound/iso/AlarmLevelMid.wav");
        soundFiles.add("sound/iso/AlarmLevelLow.wav");

        soundFiles.add("sound/iso2/AlarmLevelLethalArrh.wav");
        soundFiles.add("sound/iso2/AlarmLevelHigh.wav");
        soundFiles.add("sound/iso2/AlarmLevelMid.wav");
        soundFiles.add("sound/iso2/AlarmLevelLow.wav");

        soundFiles.add("sound/iso3/AlarmLevelLethalArrh.wav");
        soundFiles.add("sound/iso3/AlarmLevelHigh.wav");
        soundFiles.add("sound/iso3/AlarmLevelMid.wav");
        soundFiles.add("sound/iso3/AlarmLevelLow.wav");

        soundFiles.add("sound/iso/AlarmOffReminder.wav");
        soundFiles.add("sound/istatus/iStatusPromt.wav");

        // Clear existing sound resources and prepare for fresh load
        soundIds.clear();
        // Pauses active streams before the ids are replaced; setting loaded to false makes play
        // retry instead of using stale ids.
        soundPool.autoPause();
        streamId = 0;
        loaded = false;
        loadedCount = soundFiles.size();

        for (Object iterElement : soundFiles) {
            int soundId = 0;
            try {
                String path = (String) iterElement;
                boolean isIsoSound = SoundPathRegistry.isBundledSound(path);
                if (isIsoSound) {
                    // Load from AssetManager for bundled ISO sounds
                    AssetFileDescriptor fd = assets.openFd(path);
                    // Bundled paths are opened from the app's assets and any other path is loaded
                    // from the filesystem, both with priority 1.
                    soundId = soundPool.load(fd, 1);
                } else {
                    // Load from filesystem for custom sounds
                    soundId = soundPool.load(path, 1);
                }
            } catch (IOException ex) {
                Log2.error("SoundPoolPlayer", ex.getMessage());
            }
            // Store the loaded sound resource reference for future playback
            String key = (String) iterElement;
            // Stored even when loading threw, so the key exists with id 0.
            soundIds.put(key, soundId);
        }
    }
}
