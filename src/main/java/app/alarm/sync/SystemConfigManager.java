/*
 * Keeps the server's system configuration in memory, persists parts of it, and sends busy-mode
 * requests. The static initializer seeds defaults for privacyValue, the offline prompt and the
 * alarm sound loop. Class 1, function 24 replies overwrite these under a lock before the shared
 * objects are published in a sticky SystemConfigEvent. Function 26 reports the busy-mode status,
 * 78 forwards the app version reply, and 82 compares the server's privacy version with the stored
 * one. sendBusyMode remembers the sequence of a mode-2 request so that a timeout of that query
 * resends it.
 */
package app.alarm.sync;

import com.wellania.alarmguard.network.AMSDataEventListener;
import com.wellania.alarmguard.network.ProtocolData;
import com.wellania.alarmguard.network.gpb.SystemConfigOuterClass;

import alarm.cache.AppSettings;
import app.alarmsound.AlarmLoopState;
import config.OfflineSoundConfig;
import events.DataEvent;
import event.SystemConfigEvent;

import java.util.LinkedList;
import org.greenrobot.eventbus.EventBus;

public final class SystemConfigManager extends ProtocolClient implements AMSDataEventListener {

    public AlarmLoopState alarmSoundSettings;

    public OfflineSoundConfig offlinePromptSettings;

    /**
     * Volatile, so a value written in onReceived is visible to other threads without taking the
     * lock.
     */
    public volatile int privacyValue;

    /**
     * Sequence number of the latest mode-2 busy request, matched in onQueryTimeout.
     */
    public int busyModeSeq;

    public static final SystemConfigManager INSTANCE;

    static {
        SystemConfigManager m = new SystemConfigManager();
        // These defaults stay in effect until the first function 24 reply arrives.
        m.privacyValue = 4;
        OfflineSoundConfig cfg = new OfflineSoundConfig();
        cfg.promptType = 0;
        cfg.soundType = 0;
        m.offlinePromptSettings = cfg;
        AlarmLoopState loop = new AlarmLoopState();
        loop.items = new LinkedList<>();
        loop.count = 0;
        loop.level = 1;
        loop.counter = 20;
        loop.priority = 20;
        loop.timeout = 10;
        loop.silent = true;
        loop.repeating = true;
        m.alarmSoundSettings = loop;
        INSTANCE = m;
    }

    public void sendBusyMode(int mode) {
        SystemConfigOuterClass.BusyModeReq.Builder builder = SystemConfigOuterClass.BusyModeReq.newBuilder();
        builder.setStatusValue(mode);
        int seq = protocol.getSeq();
        // Only mode 2 is tracked for retry, and only mode 2 resets QueryBusyModeTime to 0.
        if (mode == 2) {
            busyModeSeq = seq;
            AppSettings.instance.preferences.putLong("QueryBusyModeTime", 0L);
        }
        queryWithData(
                1,
                25,
                seq,
                builder.build().toByteArray());
    }

    @Override
    public void onQueryTimeout(int seq, int classId, int functionId) {
        super.onQueryTimeout(seq, classId, functionId);
        // Each resend gets a new sequence that becomes busyModeSeq, so every timeout of the newest
        // mode-2 request triggers another resend.
        if (seq == busyModeSeq) {
            HandshakeManager hs = HandshakeManager.INSTANCE;
            // Resends happen only while HandshakeManager's agent reports a connection, so retries
            // stop once the link is down.
            if (hs.agent.isConnected())
                sendBusyMode(2);
        }
    }

    @Override
    public void onReceived(ProtocolData protocolData) {

        int classId = protocolData.getClassId();
        int functionId = protocolData.getFunctionId();

        if (classId == 1) {

            if (functionId == 24) {
                SystemConfigOuterClass.SystemConfigRes systemConfig = (SystemConfigOuterClass.SystemConfigRes) protocolData.getModelObject();
                AppSettings settings = AppSettings.instance;
                settings.preferences.putBoolean("support_screenshot", systemConfig.getSupportScreenShot());
                privacyValue = systemConfig.getPrivacyValue();
                SystemConfigOuterClass.OfflinePrompt offlinePrompt = systemConfig.getOfflinePrompt();
                // Each group of fields is updated under the object's lock, so readers that lock on
                // the same object see a consistent group.
                synchronized (this) {
                    offlinePromptSettings.promptType = offlinePrompt.getPromptTypeValue();
                    offlinePromptSettings.soundType = offlinePrompt.getSoundTypeValue();
                }
                SystemConfigOuterClass.AlarmSound alarmSound = systemConfig.getAlarmSound();
                // Mapping: count takes the sound type, level the prompt type, timeout the high
                // span, priority the mid span, counter the low span, silent the close-prompt
                // switch, items the lethal arrhythmia tags, and repeating the offline-break flag.
                synchronized (this) {
                    alarmSoundSettings.count = alarmSound.getSoundTypeValue();
                    alarmSoundSettings.level = alarmSound.getAlarmPromptTypeValue();
                    alarmSoundSettings.timeout = alarmSound.getHighSpan();
                    alarmSoundSettings.priority = alarmSound.getMidSpan();
                    alarmSoundSettings.counter = alarmSound.getLowSpan();
                    alarmSoundSettings.silent = alarmSound.getSoundClosePromptSwitch();
                    alarmSoundSettings.items = alarmSound.getLethalArrhyTagList();
                    alarmSoundSettings.repeating = alarmSound.getSupportAppOfflineBreak();
                }
                SystemConfigEvent configEvent = new SystemConfigEvent();
                // The event holds the same objects, not copies, so later replies change what
                // sticky subscribers already hold.
                configEvent.offlineConfig = offlinePromptSettings;
                configEvent.soundConfig = alarmSoundSettings;
                EventBus.getDefault().postSticky(configEvent);
                // The DataEvent has no payload and only signals that a configuration reply was
                // applied.
                EventBus.getDefault().post(new DataEvent(classId, functionId, null));
            } else if (functionId == 26) {
                SystemConfigOuterClass.BusyModeRes busyModeRes = (SystemConfigOuterClass.BusyModeRes) protocolData.getModelObject();
                int value = busyModeRes.getStatusValue();
                EventBus.getDefault().post(new DataEvent(classId, functionId, Integer.valueOf(value)));
            } else if (functionId == 78) {
                SystemConfigOuterClass.APPVersionRes appVersion = (SystemConfigOuterClass.APPVersionRes) protocolData.getModelObject();
                EventBus.getDefault().post(new DataEvent(classId, functionId, appVersion));
            } else if (functionId == 82) {
                SystemConfigOuterClass.PrivacyVersionRes privacyVersionRes = (SystemConfigOuterClass.PrivacyVersionRes) protocolData.getModelObject();
                int privacyVersion = privacyVersionRes.getPrivacyVersion();
                AppSettings settings = AppSettings.instance;
                // -1 means no version is stored. With stored -1 the server version is saved. With
                // stored 3 and server 5, set_privacy_state is cleared and 5 is saved. With stored
                // 5 and server 5 or lower, nothing changes.
                int ver = settings.preferences.getInt(-1, "privacy_version");
                if (ver != -1) {
                    if (ver < privacyVersion) {
                        settings.preferences.putBoolean("set_privacy_state", false);
                        settings.preferences.putInt(privacyVersion, "privacy_version");
                    }
                } else {
                    settings.preferences.putInt(privacyVersion, "privacy_version");
                }
            }
        }
    }
}
