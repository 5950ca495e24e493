package app.alarmsound;

import static org.junit.Assert.assertTrue;

import com.wellania.alarmguard.TestSupport;
import com.wellania.alarmguard.manager.sound.BaseSoundMaker;
import com.wellania.alarmguard.network.gpb.SystemConfigOuterClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import alarm.cache.AppSettings;
import app.alarm.sync.HandshakeManager;

/** The offline prompt, from login against the demo server. */
@RunWith(RobolectricTestRunner.class)
public class OfflineSoundTest {

    @Test
    public void offlinePromptPlaysOnDisconnectAndAgainWhileOffline() throws Exception {
        SoundTest.logInWithTheSoundService();
        SoundTest.serverSoundConfig(SoundTest.demoConfig().getAlarmSound(),
                SystemConfigOuterClass.OfflinePrompt.newBuilder().setPromptTypeValue(0).setSoundTypeValue(0).build());
        OfflineSoundMaker offline = (OfflineSoundMaker) SoundEventDispatcher.INSTANCE.findMaker(BaseSoundMaker.MakerRole.OFFLINE_SOUND);
        TestSupport.pumpUntil("prompt type once", 5, () -> offline.state.strategy.soundLevel == 0);

        // The server goes away: the link drops and no reconnect reaches it (a closed loopback port).
        AppSettings.instance.preferences.putBoolean("ssl_switch", false);
        AppSettings.instance.preferences.putString("ServerPort", String.valueOf(TestSupport.freePort()));
        HandshakeManager.INSTANCE.agent.disconnect();
        TestSupport.pumpUntil("offline prompt", 5, () -> SoundTest.pool().wasPathPlayed("sound/iso/AlarmLevelHigh.wav"));
        assertTrue(offline.running);
        assertTrue(SoundTest.vibrator().isVibrating());
        // Still offline, the prompt plays again after the sound's length and ten seconds.
        SoundTest.pool().clearPlayed();
        TestSupport.pumpUntil("the offline prompt again", 15, () -> SoundTest.pool().wasPathPlayed("sound/iso/AlarmLevelHigh.wav"));
    }
}
