/*
 * Holds the state that AlarmSoundMaker and SilentSoundMaker share for alarm sounds: the current
 * config, the level calculator, the time each alarm was last recorded, and the inherited level,
 * countdown and playing fields. recordAlarm stamps an alarm with the current second and, for tags
 * in the code table, switches the sound setting on. hasRecentAlarms later prunes those stamps by
 * age. Because the constructor fills the static tag table, every new instance rebuilds the same
 * shared map.
 */
package app.alarmsound;

import alarm.cache.AppSettings;
import app.log.Log2;
import com.wellania.alarmguard.manager.model.Alarm;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

public final class AlarmSoundStrategy extends SoundStrategyState {
    public final AlarmCodeTable codes;
    public AlarmSoundConfig config;
    /**
     * Maps each Alarm to the epoch second it was last recorded; an alarm equal to an existing key
     * moves that key's time forward.
     */
    public final HashMap alarmTimes = new HashMap();
    public final LinkedList pendingQueue;
    public final AlarmLevelCalculator alarmQueue;
    /**
     * While true, AlarmSoundMaker updates the level without sending a play request.
     */
    public boolean transitionPending = false;

    public AlarmSoundStrategy() {
        // The calculator starts with an empty list, and updateConfig later swaps in the config's
        // pendingAlarms.
        AlarmLevelCalculator queue = new AlarmLevelCalculator();
        LinkedList list = new LinkedList();
        queue.lethalTags = list;
        queue.level = 0;
        queue.soundType = 0;
        list.clear();
        this.alarmQueue = queue;
        AlarmCodeTable table = new AlarmCodeTable();
        // Alarm tags that turn the sound switch on when received.
        HashMap codeMap = AlarmCodeTable.alarmCodes;
        // Clearing first leaves exactly the tags below, whatever the shared map held before.
        codeMap.clear();
        // Keys are boxed Integer values, so containsKey with the int from getTag (boxed to
        // Integer) matches them; the value 1 serves only as a marker.
        Integer code = 29395;
        Integer flag = 1;
        codeMap.put(code, flag);
        codeMap.put(29396, flag);
        codeMap.put(29399, flag); codeMap.put(29400, flag);
        codeMap.put(27694, flag); codeMap.put(27693, flag);
        codeMap.put(27755, flag); codeMap.put(27756, flag);
        codeMap.put(27008, flag); codeMap.put(29062, flag);
        codeMap.put(29024, flag); codeMap.put(29025, flag);
        codeMap.put(29026, flag); codeMap.put(29027, flag);
        codeMap.put(29028, flag); codeMap.put(29029, flag);
        codeMap.put(29030, flag); codeMap.put(29031, flag);
        codeMap.put(29032, flag); codeMap.put(29033, flag);
        codeMap.put(29034, flag); codeMap.put(29035, flag);
        codeMap.put(29036, flag); codeMap.put(29037, flag);
        codeMap.put(29038, flag); codeMap.put(29039, flag);
        codeMap.put(29040, flag); codeMap.put(29041, flag);
        codeMap.put(29042, flag); codeMap.put(29043, flag);
        codeMap.put(29044, flag); codeMap.put(29045, flag);
        codeMap.put(29243, flag); codeMap.put(29244, flag);
        codeMap.put(29245, flag); codeMap.put(29246, flag);
        codeMap.put(29247, flag); codeMap.put(29248, flag);
        codeMap.put(29249, flag); codeMap.put(29250, flag);
        codeMap.put(29251, flag); codeMap.put(29252, flag);
        codeMap.put(29253, flag); codeMap.put(29254, flag);
        codeMap.put(29255, flag); codeMap.put(29256, flag);
        codeMap.put(29257, flag); codeMap.put(29258, flag);
        codeMap.put(29259, flag); codeMap.put(29260, flag);
        codeMap.put(29261, flag); codeMap.put(29262, flag);
        codeMap.put(29263, flag); codeMap.put(29264, flag);
        codeMap.put(29265, flag); codeMap.put(29266, flag);
        codeMap.put(29267, flag); codeMap.put(29268, flag);
        codeMap.put(29269, flag); codeMap.put(29270, flag);
        codeMap.put(43214, flag); codeMap.put(43215, flag);
        codeMap.put(43216, flag); codeMap.put(43217, flag);
        codeMap.put(43218, flag); codeMap.put(43219, flag);
        codeMap.put(43220, flag); codeMap.put(43221, flag);
        codeMap.put(43222, flag); codeMap.put(43223, flag);
        codeMap.put(43224, flag); codeMap.put(43225, flag);
        codeMap.put(43226, flag); codeMap.put(43227, flag);
        codeMap.put(43228, flag); codeMap.put(43229, flag);
        codeMap.put(43230, flag); codeMap.put(43231, flag);
        codeMap.put(43232, flag); codeMap.put(43233, flag);
        codeMap.put(43234, flag); codeMap.put(43235, flag);
        codeMap.put(43236, flag); codeMap.put(43237, flag);
        codeMap.put(47117, flag); codeMap.put(47118, flag);
        codeMap.put(47119, flag); codeMap.put(47120, flag);
        codeMap.put(47121, flag); codeMap.put(47122, flag);
        codeMap.put(47123, flag); codeMap.put(47124, flag);
        codeMap.put(47125, flag); codeMap.put(47126, flag);
        codeMap.put(47127, flag); codeMap.put(47128, flag);
        codeMap.put(47129, flag); codeMap.put(47130, flag);
        codeMap.put(47131, flag); codeMap.put(47132, flag);
        codeMap.put(47133, flag); codeMap.put(47134, flag);
        codeMap.put(47135, flag); codeMap.put(47136, flag);
        codeMap.put(47137, flag); codeMap.put(47138, flag);
        codeMap.put(47139, flag); codeMap.put(47140, flag);
        codeMap.put(27738, flag);
        this.codes = table;
        // A new config measures the default files in its own constructor.
        this.config = new AlarmSoundConfig();
        new LinkedList();
        this.pendingQueue = new LinkedList();
        this.transitionPending = false;
        this.currentLevel = 0;
        this.countdown = 0;
        // Sound stays enabled until the first level evaluation reads the sound switch.
        this.playing = true;
    }

    /**
     * Removes entries older than intervalSeconds through the iterator, which avoids
     * ConcurrentModificationException, and returns true if any remain. For example, at now 1000,
     * entries at 930 and 950 are 70 and 50 seconds old, so the first is removed and true is
     * returned.
     */
    public final boolean hasRecentAlarms() {
        int interval = this.config.intervalSeconds;
        boolean found = false;
        long now = System.currentTimeMillis() / 1000;
        if (!this.alarmTimes.isEmpty()) {
            Iterator<Map.Entry<Alarm, Long>> it = this.alarmTimes.entrySet().iterator();
            while (it.hasNext()) {
                if (now - ((Long) this.alarmTimes.get((Alarm) it.next().getKey())).longValue() > ((long) interval)) {
                    it.remove();
                } else {
                    found = true;
                }
            }
        } else {
            // An already empty map also resets the level to 0; a map emptied by the pruning above
            // does not.
            this.currentLevel = 0;
        }
        return found;
    }

    public final void recordAlarm(Alarm alarm) {
        Log2.debug("AlarmSoundStrategy", "onReceved");
        int tag = alarm.getTag();
        if (AlarmCodeTable.alarmCodes.containsKey(tag)) {
            AppSettings appSettings = AppSettings.instance;
            // The preference is written only while the switch is off, so an alarm arriving with
            // the switch already on causes no write.
            if (!appSettings.isSoundSwitchOn()) {
                appSettings.preferences.putBoolean("SoundSwith", true);
            }
        }
        // Stored in seconds to compare directly with the seconds computed in hasRecentAlarms.
        this.alarmTimes.put(alarm, Long.valueOf(System.currentTimeMillis() / 1000));
    }
}
