/*
 * Logs in with the sound service running and has the demo server set the alarm sound type value to
 * 4, which the test then waits to see as custom sound enabled. It picks one file per alarm level
 * on the setup screens, feeding each chooser result back as the system would. After a pushed alarm
 * it reads the level the alarm queue reports for the unhandled alarms and checks that the media
 * player started on the file picked for that level.
 */
package app.alarmsound;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.TestSupport;
import com.wellania.alarmguard.network.gpb.SystemConfigOuterClass;
import com.wellania.alarmguard.ui.setup.CustomSoundSelectActivity;
import com.wellania.alarmguard.ui.setup.SoundSetupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import alarm.cache.AppSettings;
import app.alarm.sync.AlarmManager2;

/** Custom alarm sound files chosen on the setup screens, from login against the demo server. */
@RunWith(RobolectricTestRunner.class)
public class CustomSoundTest {

    @Test
    public void customFilesPlayForTheirLevelWhenTheServerSaysCustom() throws Exception {
        SoundTest.logInWithTheSoundService();
        // Only the sound type changes; the rest of the demo alarm sound and offline prompt
        // settings are kept.
        SoundTest.serverSoundConfig(SystemConfigOuterClass.AlarmSound.newBuilder(SoundTest.demoConfig().getAlarmSound()).setSoundTypeValue(4).build(),
                SoundTest.demoConfig().getOfflinePrompt());
        TestSupport.pumpUntil("custom sound type", 5, () -> AppSettings.instance.isCustomSoundEnabled());
        // Granting audio read permission before the screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        SoundSetupActivity setup = Robolectric.buildActivity(SoundSetupActivity.class).setup().get();
        assertEquals(View.VISIBLE, setup.customSoundLayout.getVisibility());
        setup.customSoundLayout.performClick();
        CustomSoundSelectActivity select = TestSupport.waitForActivity(CustomSoundSelectActivity.class, 2);

        // Keys 8, 6 and 4 are the levels matched to the high, middle and low buttons, so a
        // reported level maps straight to the file expected to play.
        Map<Integer, String> files = new HashMap<>();
        files.put(8, pick(select, R.id.btn_high_alarm_sound_file_brower, "high.wav"));
        files.put(6, pick(select, R.id.btn_mid_alarm_sound_file_brower, "mid.wav"));
        files.put(4, pick(select, R.id.btn_low_alarm_sound_file_brower, "low.wav"));
        select.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        SoundTest.pushUntil("alarm", alarm -> true);
        // The queue's level for the current unhandled alarms selects the file, e.g. level 6 gives
        // mid.wav's path.
        String expected = files.get(SoundTest.alarmMaker().strategy.alarmQueue.getLevel(AlarmManager2.instance.getUnhandledAlarms()));
        ShadowMediaPlayer player = shadowOf(SoundController.INSTANCE.toneHolder.mediaPlayer);
        TestSupport.pumpUntil(expected + " playing", 5, () -> player.getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(DataSource.toDataSource(expected), player.getDataSource());
    }

    /** Picks a sound file for one level as the user does: browse, and the file chooser returns it. */
    private static String pick(CustomSoundSelectActivity select, int browseButton, String name) throws IOException {
        File file = new File(select.getFilesDir(), name);
        // One byte suffices, since the shadow player opens a path only through the media info
        // registered next, a 400 ms length.
        Files.write(file.toPath(), new byte[]{0});
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(400, 0));
        select.findViewById(browseButton).performClick();
        // The browse button starts an ACTION_GET_CONTENT chooser for a result, which is answered
        // with RESULT_OK and the file's Uri.
        Intent chooser = shadowOf(select).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        shadowOf(select).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return file.getPath();
    }
}
