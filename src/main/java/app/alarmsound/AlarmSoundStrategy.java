package app.alarmsound;

import alarm.cache.AppSettings;
import app.log.Log2;
import com.google.android.material.datepicker.n_2;
import com.wellania.alarmguard.manager.model.Alarm;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

/**
 * Shared alarm sound state: arrival times of alarms in seconds, the current level and countdown,
 * and the code table.
 */
public final class AlarmSoundStrategy extends SoundStrategyState {
    public final AlarmCodeTable codes;
    public AlarmSoundConfig config;
    public final HashMap alarmTimes = new HashMap();
    public final LinkedList pendingQueue;
    public final n_2 alarmQueue;
    public boolean transitionPending = false;

    public AlarmSoundStrategy() {
        n_2 queue = new n_2(0);
        LinkedList list = new LinkedList();
        queue.e = list;
        queue.c = 0;
        queue.d = 0;
        list.clear();
        this.alarmQueue = queue;
        AlarmCodeTable table = new AlarmCodeTable();
        // Alarm tags that turn the sound switch on when received.
        HashMap codeMap = AlarmCodeTable.alarmCodes;
        // The table is static, so each new strategy clears and refills it. Only its keys are
        // looked up.
        codeMap.clear();
        Integer code = 29395;
        Integer flag = 1;
        codeMap.put(code, flag);
        codeMap.put(29396, flag);
        android.support.v4.media.b_2.u(29399, codeMap, flag, 29400, flag);
        android.support.v4.media.b_2.u(27694, codeMap, flag, 27693, flag);
        android.support.v4.media.b_2.u(27755, codeMap, flag, 27756, flag);
        android.support.v4.media.b_2.u(27008, codeMap, flag, 29062, flag);
        android.support.v4.media.b_2.u(29024, codeMap, flag, 29025, flag);
        android.support.v4.media.b_2.u(29026, codeMap, flag, 29027, flag);
        android.support.v4.media.b_2.u(29028, codeMap, flag, 29029, flag);
        android.support.v4.media.b_2.u(29030, codeMap, flag, 29031, flag);
        android.support.v4.media.b_2.u(29032, codeMap, flag, 29033, flag);
        android.support.v4.media.b_2.u(29034, codeMap, flag, 29035, flag);
        android.support.v4.media.b_2.u(29036, codeMap, flag, 29037, flag);
        android.support.v4.media.b_2.u(29038, codeMap, flag, 29039, flag);
        android.support.v4.media.b_2.u(29040, codeMap, flag, 29041, flag);
        android.support.v4.media.b_2.u(29042, codeMap, flag, 29043, flag);
        android.support.v4.media.b_2.u(29044, codeMap, flag, 29045, flag);
        android.support.v4.media.b_2.u(29243, codeMap, flag, 29244, flag);
        android.support.v4.media.b_2.u(29245, codeMap, flag, 29246, flag);
        android.support.v4.media.b_2.u(29247, codeMap, flag, 29248, flag);
        android.support.v4.media.b_2.u(29249, codeMap, flag, 29250, flag);
        android.support.v4.media.b_2.u(29251, codeMap, flag, 29252, flag);
        android.support.v4.media.b_2.u(29253, codeMap, flag, 29254, flag);
        android.support.v4.media.b_2.u(29255, codeMap, flag, 29256, flag);
        android.support.v4.media.b_2.u(29257, codeMap, flag, 29258, flag);
        android.support.v4.media.b_2.u(29259, codeMap, flag, 29260, flag);
        android.support.v4.media.b_2.u(29261, codeMap, flag, 29262, flag);
        android.support.v4.media.b_2.u(29263, codeMap, flag, 29264, flag);
        android.support.v4.media.b_2.u(29265, codeMap, flag, 29266, flag);
        android.support.v4.media.b_2.u(29267, codeMap, flag, 29268, flag);
        android.support.v4.media.b_2.u(29269, codeMap, flag, 29270, flag);
        android.support.v4.media.b_2.u(43214, codeMap, flag, 43215, flag);
        android.support.v4.media.b_2.u(43216, codeMap, flag, 43217, flag);
        android.support.v4.media.b_2.u(43218, codeMap, flag, 43219, flag);
        android.support.v4.media.b_2.u(43220, codeMap, flag, 43221, flag);
        android.support.v4.media.b_2.u(43222, codeMap, flag, 43223, flag);
        android.support.v4.media.b_2.u(43224, codeMap, flag, 43225, flag);
        android.support.v4.media.b_2.u(43226, codeMap, flag, 43227, flag);
        android.support.v4.media.b_2.u(43228, codeMap, flag, 43229, flag);
        android.support.v4.media.b_2.u(43230, codeMap, flag, 43231, flag);
        android.support.v4.media.b_2.u(43232, codeMap, flag, 43233, flag);
        android.support.v4.media.b_2.u(43234, codeMap, flag, 43235, flag);
        android.support.v4.media.b_2.u(43236, codeMap, flag, 43237, flag);
        android.support.v4.media.b_2.u(47117, codeMap, flag, 47118, flag);
        android.support.v4.media.b_2.u(47119, codeMap, flag, 47120, flag);
        android.support.v4.media.b_2.u(47121, codeMap, flag, 47122, flag);
        android.support.v4.media.b_2.u(47123, codeMap, flag, 47124, flag);
        android.support.v4.media.b_2.u(47125, codeMap, flag, 47126, flag);
        android.support.v4.media.b_2.u(47127, codeMap, flag, 47128, flag);
        android.support.v4.media.b_2.u(47129, codeMap, flag, 47130, flag);
        android.support.v4.media.b_2.u(47131, codeMap, flag, 47132, flag);
        android.support.v4.media.b_2.u(47133, codeMap, flag, 47134, flag);
        android.support.v4.media.b_2.u(47135, codeMap, flag, 47136, flag);
        android.support.v4.media.b_2.u(47137, codeMap, flag, 47138, flag);
        android.support.v4.media.b_2.u(47139, codeMap, flag, 47140, flag);
        codeMap.put(27738, flag);
        this.codes = table;
        this.config = new AlarmSoundConfig();
        new LinkedList();
        this.pendingQueue = new LinkedList();
        this.transitionPending = false;
        this.currentLevel = 0;
        this.countdown = 0;
        // Sound is enabled by default until a tick reads the sound switch.
        this.playing = true;
    }

    /**
     * Drops alarm times older than intervalSeconds and reports whether any remain. Only a map that
     * is empty on entry resets currentLevel to 0; a map emptied here keeps the level until the
     * next call.
     */
    public final boolean hasRecentAlarms() {
        int interval = this.config.intervalSeconds;
        boolean found = false;
        // Seconds, matching the times stored by recordAlarm.
        long now = System.currentTimeMillis() / 1000;
        if (!this.alarmTimes.isEmpty()) {
            Iterator<Map.Entry<Alarm, Long>> it = this.alarmTimes.entrySet().iterator();
            while (it.hasNext()) {
                // The test is strictly greater. With a 60 s interval, an alarm recorded at second
                // 100 still counts at 160 and is removed at 161.
                if (now - ((Long) this.alarmTimes.get((Alarm) it.next().getKey())).longValue() > ((long) interval)) {
                    it.remove();
                } else {
                    found = true;
                }
            }
        } else {
            this.currentLevel = 0;
        }
        return found;
    }

    /**
     * Records when an alarm arrived. An alarm equal to an existing key gets its time refreshed.
     */
    public final void recordAlarm(Alarm alarm) {
        Log2.debug("AlarmSoundStrategy", "onReceved");
        int tag = alarm.getTag();
        // Tags in the code table force the sound switch on if it is off.
        if (AlarmCodeTable.alarmCodes.containsKey(tag)) {
            AppSettings appSettings = AppSettings.INSTANCE;
            if (!appSettings.isSoundSwitchOn()) {
                appSettings.cache.putBoolean("SoundSwith", true);
            }
        }
        // Stored in seconds for hasRecentAlarms.
        this.alarmTimes.put(alarm, Long.valueOf(System.currentTimeMillis() / 1000));
    }
}
