/*
 * Lists the fourteen sound files bundled as app assets. AudioPlayer and measureDuration ask
 * isBundledSound whether to open a path from the assets or as a file path.
 */
package app.alarmsound;

import java.util.ArrayList;

public final class SoundPathRegistry {
    public static final SoundPathRegistry INSTANCE;
    public ArrayList soundFiles;

    static {
        SoundPathRegistry soundFileManager = new SoundPathRegistry();
        ArrayList arrayList = new ArrayList();
        soundFileManager.soundFiles = arrayList;
        arrayList.clear();
        arrayList.add("sound/iso/AlarmLevelLethalArrh.wav");
        arrayList.add("sound/iso/AlarmLevelHigh.wav");
        arrayList.add("sound/iso/AlarmLevelMid.wav");
        arrayList.add("sound/iso/AlarmLevelLow.wav");
        arrayList.add("sound/iso2/AlarmLevelLethalArrh.wav");
        arrayList.add("sound/iso2/AlarmLevelHigh.wav");
        arrayList.add("sound/iso2/AlarmLevelMid.wav");
        arrayList.add("sound/iso2/AlarmLevelLow.wav");
        arrayList.add("sound/iso3/AlarmLevelLethalArrh.wav");
        arrayList.add("sound/iso3/AlarmLevelHigh.wav");
        arrayList.add("sound/iso3/AlarmLevelMid.wav");
        arrayList.add("sound/iso3/AlarmLevelLow.wav");
        arrayList.add("sound/iso/AlarmOffReminder.wav");
        arrayList.add("sound/istatus/iStatusPromt.wav");
        INSTANCE = soundFileManager;
    }

    /**
     * A linear search with equals under the class lock; a null path throws NullPointerException
     * because path.equals is called on the first entry.
     */
    public static synchronized boolean isBundledSound(String path) {
        for (String file : (ArrayList<String>) INSTANCE.soundFiles) {
            if (path.equals(file)) {
                return true;
            }
        }
        return false;
    }
}
