package alarm.cache;

import com.wellania.alarmguard.alarm.cache.BedSetSource;
import com.wellania.alarmguard.manager.config.NullException;

import java.util.LinkedHashSet;

/**
 * Holds copies of the eleven bed-layout item lists from AppSettings (the parameters and waveforms
 * picked for each device kind). Each set mirrors one getter and changes only in reloadSets.
 */
public final class BedSetCache implements BedSetSource {      // lazy singleton
    public static volatile BedSetCache instance;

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
        AppSettings settings = AppSettings.instance;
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
            alarmBedInfos.addAll(settings.getMonitorWaveforms());
        } catch (NullException ignored) {}

        try {
            myDepartBedInfos.addAll(settings.getVentWaveforms());
        } catch (NullException ignored) {}

        try {
            allBeds.addAll(settings.getMonitorParams());
        } catch (NullException ignored) {}

        try {
            deptBeds.addAll(settings.getVentPhyParams());
        } catch (NullException ignored) {}

        try {
            pendingBeds.addAll(settings.getVentSettingParams());
        } catch (NullException ignored) {}

        try {
            handledBeds.addAll(settings.getIntegrateWaveforms());
        } catch (NullException ignored) {}

        try {
            unhandledBeds.addAll(settings.getIntegrateParams());
        } catch (NullException ignored) {}

        try {
            alarmDepts.addAll(settings.getHfncPhyParams());
        } catch (NullException ignored) {}

        try {
            monitorDepts.addAll(settings.getHfncSettingParams());
        } catch (NullException ignored) {}

        try {
            alarmFacilities.addAll(settings.getOasisPhyParams());
        } catch (NullException ignored) {}

        try {
            monitorFacilities.addAll(settings.getOasisSettingParams());
        } catch (NullException ignored) {}
    }
}
