/*
 * Caches the bed-layout item lists read from AppSettings in eleven LinkedHashSets, one per getter,
 * so they can be read without going to the settings again. The singleton loads them once when
 * built; reloadSets refreshes all of them in place. The sets are final and never replaced, so
 * references taken earlier see each reload.
 */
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

    public final LinkedHashSet monitorWaveforms;
    public final LinkedHashSet ventWaveforms;
    public final LinkedHashSet monitorParams;
    public final LinkedHashSet ventPhyParams;
    public final LinkedHashSet ventSettingParams;
    public final LinkedHashSet integrateWaveforms;
    public final LinkedHashSet integrateParams;
    public final LinkedHashSet hfncPhyParams;
    public final LinkedHashSet hfncSettingParams;
    public final LinkedHashSet oasisPhyParams;
    public final LinkedHashSet oasisSettingParams;

    public BedSetCache() {
        monitorWaveforms = new LinkedHashSet<>();
        ventWaveforms = new LinkedHashSet<>();
        monitorParams = new LinkedHashSet<>();
        ventPhyParams = new LinkedHashSet<>();
        ventSettingParams = new LinkedHashSet<>();
        integrateWaveforms = new LinkedHashSet<>();
        integrateParams = new LinkedHashSet<>();
        hfncPhyParams = new LinkedHashSet<>();
        hfncSettingParams = new LinkedHashSet<>();
        oasisPhyParams = new LinkedHashSet<>();
        oasisSettingParams = new LinkedHashSet<>();
        // The sets must all exist before this call, so it comes last.
        reloadSets();
    }

    /**
     * Double-checked locking on a volatile field builds and loads the cache only once.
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

    public final void reloadSets() {
        AppSettings settings = AppSettings.instance;
        // All sets are cleared before any read, so a getter that throws leaves its set empty
        // rather than stale.
        monitorWaveforms.clear();
        ventWaveforms.clear();
        monitorParams.clear();
        ventPhyParams.clear();
        ventSettingParams.clear();
        integrateWaveforms.clear();
        integrateParams.clear();
        hfncPhyParams.clear();
        hfncSettingParams.clear();
        oasisPhyParams.clear();
        oasisSettingParams.clear();

        // Each read has its own try, so one NullException does not stop the remaining sets from
        // loading.
        try {
            monitorWaveforms.addAll(settings.getMonitorWaveforms());
        } catch (NullException ignored) {}

        try {
            ventWaveforms.addAll(settings.getVentWaveforms());
        } catch (NullException ignored) {}

        try {
            monitorParams.addAll(settings.getMonitorParams());
        } catch (NullException ignored) {}

        try {
            ventPhyParams.addAll(settings.getVentPhyParams());
        } catch (NullException ignored) {}

        try {
            ventSettingParams.addAll(settings.getVentSettingParams());
        } catch (NullException ignored) {}

        try {
            integrateWaveforms.addAll(settings.getIntegrateWaveforms());
        } catch (NullException ignored) {}

        try {
            integrateParams.addAll(settings.getIntegrateParams());
        } catch (NullException ignored) {}

        try {
            hfncPhyParams.addAll(settings.getHfncPhyParams());
        } catch (NullException ignored) {}

        try {
            hfncSettingParams.addAll(settings.getHfncSettingParams());
        } catch (NullException ignored) {}

        try {
            oasisPhyParams.addAll(settings.getOasisPhyParams());
        } catch (NullException ignored) {}

        try {
            oasisSettingParams.addAll(settings.getOasisSettingParams());
        } catch (NullException ignored) {}
    }
}
