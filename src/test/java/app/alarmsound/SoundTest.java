package app.alarmsound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import com.wellania.alarmguard.TestSupport;
import com.wellania.alarmguard.manager.model.GradeAlarm;
import com.wellania.alarmguard.manager.sound.BaseSoundMaker;
import com.wellania.alarmguard.network.ProtocolData;
import com.wellania.alarmguard.network.gpb.SystemConfigOuterClass;
import com.wellania.alarmguard.service.AlarmGuardServcie;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowVibrator;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import alarm.client.DemoMessageHandler;
import app.alarm.sync.AlarmManager2;

/**
 * A pushed alarm's sound and vibration, from login against the demo server; the helpers here serve
 * the other sound tests too. Each sound job has its own test class: surefire gives each class a
 * fresh JVM, and a second login in one JVM registers the app's protocol listeners a second time.
 */
@RunWith(RobolectricTestRunner.class)
public class SoundTest {

    @Before
    public void logIn() {
        logInWithTheSoundService();
    }

    @Test
    public void pushedHighAlarmSoundsAndVibratesAgainAfterItsGapUntilAccepted() throws Exception {
        // The server's gaps between repeats are one second instead of the demo's 10-20.
        serverSoundConfig(demoConfig().getAlarmSound().toBuilder().setHighSpan(1).setMidSpan(1).setLowSpan(1).build(),
                demoConfig().getOfflinePrompt());
        pushUntil("a high alarm", alarm -> alarm.getAlarm().getAlarmPriority() > 3);
        // The sound thread starts the vibration just after the sound.
        TestSupport.pumpUntil("high alarm sound and vibration", 5, () -> pool().wasPathPlayed("sound/iso/AlarmLevelHigh.wav") && vibrator().isVibrating());
        pool().clearPlayed();
        TestSupport.pumpUntil("the high alarm sound again", 10, () -> pool().wasPathPlayed("sound/iso/AlarmLevelHigh.wav"));

        // Accepted as the alarm page's confirm button does it, one by one.
        for (GradeAlarm open : openAlarms()) {
            AlarmManager2.instance.handleAlarm(open.getAlarm(), 3, open.getmAlarmHandlerLevel());
        }
        TestSupport.pumpUntil("alarms accepted", 5, () -> openAlarms().isEmpty());
        pool().clearPlayed();
        TestSupport.pumpFor(3000);
        assertEquals(0, alarmMaker().strategy.currentLevel);
        assertTrue(pool().getPathPlaybacks("sound/iso/AlarmLevelHigh.wav").isEmpty());
    }

    /** Logs in as demo and starts the sound service the main screen asks for, as the host would. */
    static void logInWithTheSoundService() {
        TestSupport.logIn(TestSupport.launchToLogin(), "demo", "demo");
        Robolectric.buildService(AlarmGuardServcie.class, TestSupport.serviceCommand(2)).create().startCommand(0, 1);
        TestSupport.pumpUntil("sound config", 5, () -> SoundEventDispatcher.INSTANCE.lastSound != null);
    }

    /** Has the demo server push alarms until one it pushed is wanted. */
    static void pushUntil(String what, Predicate<GradeAlarm> wanted) throws ReflectiveOperationException {
        long end = System.currentTimeMillis() + 30_000;
        while (openAlarms().stream().noneMatch(wanted)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the demo server pushed no " + what);
            }
            int count = openAlarms().size();
            TestSupport.pushAlarmNow();
            TestSupport.pumpUntil("a pushed alarm", 5, () -> openAlarms().size() > count);
        }
    }

    static List<GradeAlarm> openAlarms() {
        List<GradeAlarm> open = new ArrayList<>();
        synchronized (AlarmManager2.instance.cache) {
            for (Object alarm : AlarmManager2.instance.cache.getAlarmList()) {
                if (!((GradeAlarm) alarm).isHandle()) {
                    open.add((GradeAlarm) alarm);
                }
            }
        }
        return open;
    }

    /** The server sends its system configuration with these sound settings instead of the demo's. */
    static void serverSoundConfig(SystemConfigOuterClass.AlarmSound alarmSound, SystemConfigOuterClass.OfflinePrompt offlinePrompt) {
        Object last = SoundEventDispatcher.INSTANCE.lastSound;
        TestSupport.receive(1, 24, (byte) 1, 88, SystemConfigOuterClass.SystemConfigRes.newBuilder(demoConfig())
                .setAlarmSound(alarmSound).setOfflinePrompt(offlinePrompt).build());
        TestSupport.pumpUntil("new sound config", 5, () -> SoundEventDispatcher.INSTANCE.lastSound != last);
    }

    /** The system configuration the demo server sends. */
    static SystemConfigOuterClass.SystemConfigRes demoConfig() {
        ProtocolData request = new ProtocolData();
        request.setClassId(1);
        request.setFunctionId(23);
        return (SystemConfigOuterClass.SystemConfigRes) DemoMessageHandler.handleSystemConfig(request).getModelObject();
    }

    static AlarmSoundMaker alarmMaker() {
        return (AlarmSoundMaker) SoundEventDispatcher.INSTANCE.findMaker(BaseSoundMaker.MakerRole.ALARM_SOUND);
    }

    static ShadowSoundPool pool() {
        return shadowOf(SoundController.INSTANCE.isoPlayer.soundPool);
    }

    static ShadowVibrator vibrator() {
        return shadowOf((Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE));
    }
}
