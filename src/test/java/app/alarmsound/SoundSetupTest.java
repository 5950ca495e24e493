/*
 * Logs in with the sound service running, turns the sound off from the sound setup screen, then
 * has the demo server push an alarm and checks that it vibrates while no alarm level sound plays.
 */
package app.alarmsound;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.TestSupport;
import com.wellania.alarmguard.ui.setup.SoundSetupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import alarm.cache.AppSettings;

/** The sound switch of the sound setup screen, from login against the demo server. */
@RunWith(RobolectricTestRunner.class)
public class SoundSetupTest {

    @Test
    public void soundSwitchedOffIsStoredAndSilencesTheAlarm() throws Exception {
        SoundTest.logInWithTheSoundService();
        SoundSetupActivity setup = Robolectric.buildActivity(SoundSetupActivity.class).setup().get();
        assertTrue(setup.soundSwitch.isChecked());
        // The tap goes to the whole row, and the two checks below show that it turns off both the
        // switch and the stored setting.
        setup.findViewById(R.id.rl_sound).performClick();
        assertFalse(setup.soundSwitch.isChecked());
        assertFalse(AppSettings.instance.isSoundSwitchOn());

        SoundTest.pushUntil("alarm", alarm -> true);
        // The sound thread starts the vibration just after the sound, so once the vibration runs,
        // any alarm sound would already be in the pool.
        TestSupport.pumpUntil("alarm vibration", 5, () -> SoundTest.vibrator().isVibrating());
        for (String level : new String[]{"Low", "Mid", "High", "LethalArrh"}) {
            assertFalse(level, SoundTest.pool().wasPathPlayed("sound/iso/AlarmLevel" + level + ".wav"));
        }
    }
}
