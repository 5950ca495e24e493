package app.alarmsound;

import static org.junit.Assert.assertTrue;

import com.wellania.alarmguard.TestSupport;
import com.wellania.alarmguard.manager.sound.BaseSoundMaker;
import com.wellania.alarmguard.network.gpb.SystemConfigOuterClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.alarm.sync.HandshakeManager;

/** The offline prompt, from login against the demo server. */
@RunWith(RobolectricTestRunner.class)
public class OfflineSoundTest {

    @Test
    public void offlinePromptPlaysOnDisconnectWhenTheServerSaysOnce() {
        SoundTest.logInWithTheSoundService();
        SoundTest.serverSoundConfig(SoundTest.demoConfig().getAlarmSound(),
                SystemConfigOuterClass.OfflinePrompt.newBuilder().setPromptTypeValue(0).setSoundTypeValue(0).build());
        OfflineSoundMaker offline = (OfflineSoundMaker) SoundEventDispatcher.INSTANCE.findMaker(BaseSoundMaker.MakerRole.OFFLINE_SOUND);
        TestSupport.pumpUntil("prompt type once", 5, () -> offline.state.strategy.soundLevel == 0);

        HandshakeManager.INSTANCE.agent.disconnect();
        TestSupport.pumpUntil("offline prompt", 5, () -> SoundTest.pool().wasPathPlayed("sound/iso/AlarmLevelHigh.wav"));
        assertTrue(offline.running);
        assertTrue(SoundTest.vibrator().isVibrating());
    }
}
