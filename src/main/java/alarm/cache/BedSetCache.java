package alarm.cache;

import com.wellania.alarmguard.manager.config.NullException;

import java.util.LinkedHashSet;

/**
 * Holds copies of the bed, department and facility lists from AppSettings. Each set mirrors one
 * getter and changes only in reloadSets.
 */
public final class BedSetCache implements BedCache {      // lazy singleton
    public static BedSetCache instance;

    public final LinkedHashSet alarmBedInfos;
    public final LinkedHashSet myDepartBedInfos;
    public final LinkedHashSet allBeds;
    public final LinkedHashSet deptBeds;
    public final LinkedHashSet pendingBeds;
    public final LinkedHashSet handledBeds;
    public final LinkedHashSet unhandledBeds;
    public final LinkedHashSet alarmDepts;
    public final LinkedHashSet monitorDepts;
    public final LinkedHashSet alarmFacilities;
    public final LinkedHashSet monitorFacilities;

    public BedSetCache() {
        alarmBedInfos = new LinkedHashSet<>();
        myDepartBedInfos = new LinkedHashSet<>();
        allBeds = new LinkedHashSet<>();
        deptBeds = new LinkedHashSet<>();
        pendingBeds = new LinkedHashSet<>();
        handledBeds = new LinkedHashSet<>();
        unhandledBeds = new LinkedHashSet<>();
        alarmDepts = new LinkedHashSet<>();
        monitorDepts = new LinkedHashSet<>();
        alarmFacilities = new LinkedHashSet<>();
        monitorFacilities = new LinkedHashSet<>();
        reloadSets();
    }

    /**
     * Double-checked lazy singleton. The first call reads every list from settings through the
     * constructor.
     */
    public static BedSetCache getInstance() {
        if (instance == null) {
            synchronized (BedSetCache.class) {
                if (instance == null) {
                    instance = new BedSetCache();
                }
            }
        }
        return instance;
    }

    /**
     * Every set is cleared first, so a getter that throws NullException leaves its set empty
     * rather than stale. Each load is guarded on its own, so one failure does not stop the rest.
     */
    public final void reloadSets() {
        AppSettings settings = AppSettings.INSTANCE;
        alarmBedInfos.clear();
        myDepartBedInfos.clear();
        allBeds.clear();
        deptBeds.clear();
        pendingBeds.clear();
        handledBeds.clear();
        unhandledBeds.clear();
        alarmDepts.clear();
        monitorDepts.clear();
        alarmFacilities.clear();
        monitorFacilities.clear();

        try {
            alarmBedInfos.addAll(settings.getAlarmBedInfos());
        } catch (NullException ignored) {}

        try {
            myDepartBedInfos.addAll(settings.getMyDepartBedInfos());
        } catch (NullException ignored) {}

        try {
            allBeds.addAll(settings.getAllBeds());
        } catch (NullException ignored) {}

        try {
            deptBeds.addAll(settings.getDeptBeds());
        } catch (NullException ignored) {}

        try {
            pendingBeds.addAll(settings.getPendingBeds());
        } catch (NullException ignored) {}

        try {
            handledBeds.addAll(settings.getHandledBeds());
        } catch (NullException ignored) {}

        try {
            unhandledBeds.addAll(settings.getUnhandledBeds());
        } catch (NullException ignored) {}

        try {
            alarmDepts.addAll(settings.getAlarmDepts());
        } catch (NullException ignored) {}

        try {
            monitorDepts.addAll(settings.getMonitorDepts());
        } catch (NullException ignored) {}

        try {
            alarmFacilities.addAll(settings.getAlarmFacilities());
        } catch (NullException ignored) {}

        try {
            monitorFacilities.addAll(settings.getMonitorFacilities());
        } catch (NullException ignored) {}
    }
}
