/*
 * Shared static map of alarm tags, which AlarmSoundStrategy fills and queries.
 */
package app.alarmsound;

import java.util.HashMap;

public final class AlarmCodeTable {
    public static final HashMap alarmCodes = new HashMap();
}
