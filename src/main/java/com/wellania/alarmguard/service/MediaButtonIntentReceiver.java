/*
 * Watches volume-change broadcasts and audits changes to the volume that matters for alarm sound.
 * It reads the ring stream by default, or the music stream when custom or offline sound is
 * enabled. An audit entry with the max and current values is written only when the volume differs
 * from the last one recorded and the power-lock setting is off. AppSettings is told of the change
 * on every non-null broadcast.
 */
package com.wellania.alarmguard.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import app.log.Log2;

import alarm.cache.AppSettings;

import com.wellania.alarmguard.network.gpb.AppAuditLogOuterClass;

import app.alarm.sync.AuditLogger;

/**
 * 音量改变。
 */

public class MediaButtonIntentReceiver extends BroadcastReceiver {
    private static final String TAG = "MediaButtonIntentReceiver";

    // 上次记录的音量
    public int lastVolume = 0;

    @Override
    public final void onReceive(Context context, Intent intent) {

        if (intent != null) {
            Log2.debug(TAG, intent.getAction());
            int curVolume = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_RING);
            int maxVolume = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getStreamMaxVolume(AudioManager.STREAM_RING);
            AppSettings appSettings = AppSettings.instance;
            // With custom or offline sound enabled, the music stream replaces the ring values read
            // above.
            if (appSettings.isCustomSoundEnabled() || appSettings.isOfflineSoundEnabled()){
                curVolume = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC);
                maxVolume = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            }

            if (lastVolume != curVolume) {
                lastVolume = curVolume;
                // lastVolume is updated even when the audit entry is skipped, so turning the
                // power-lock setting off later does not replay older changes.
                if (! appSettings.isPowerLockNeedInAndroidQ()){
                    AuditLogger.INSTANCE.writeAuditLog(
                        AppAuditLogOuterClass.AppAuditLog.AuditLogType.SYSTEMCONFIG,
                        "System ringing volume: max: "
                            + maxVolume + ", current: "
                            + curVolume + ".");
                }
            }
            // This runs for every non-null broadcast, whether or not the volume changed.
            appSettings.onVolumeChanged();
        }
    }

}
