/*
 * Keeps the bed layout from the service and fills in default layouts the user has not saved yet. A
 * class 1, function 22 response replaces the layout and the item sets in BedLayoutState. A
 * function 59 response is posted as a BedLayout on the EventBus. This instance receives it itself
 * in onReceiveDefaultBedLayout on the main thread and saves it to AppSettings. The getters build
 * grouped display lists from the stored layout. The handlers and getters all lock the shared
 * BedLayoutState object.
 */
package app.alarm.sync;

import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.manager.config.NullException;
import com.wellania.alarmguard.manager.model.BedLayout;
import com.wellania.alarmguard.network.ProtocolData;
import com.wellania.alarmguard.network.gpb.BedLayoutOutClass;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import alarm.cache.AppSettings;
import util.DepartmentJson;

public final class BedLayoutManager extends ProtocolClient {
    public static final BedLayoutManager instance;
    /**
     * Shared by the getters and both handlers; every access in this class locks this object.
     */
    public BedLayoutState layoutState;

    static {
        BedLayoutManager manager = new BedLayoutManager();
        // Every set starts empty and the layout null, so the getters return null until the first
        // function 22 response.
        BedLayoutState state = new BedLayoutState();
        state.layout = null;
        state.monitorParams = new HashSet();
        state.monitorWaveforms = new HashSet();
        state.integrateParams = new HashSet();
        state.integrateWaveforms = new HashSet();
        state.ventPhyParams = new HashSet();
        state.ventWaveforms = new HashSet();
        state.ventSettingParams = new HashSet();
        state.pumpParams = new HashSet();
        state.hfncPhyParams = new HashSet();
        state.hfncSettingParams = new HashSet();
        state.oasisPhyParams = new HashSet();
        state.oasisSettingParams = new HashSet();
        manager.layoutState = state;
        // Registering is what routes the BedLayout posted for function 59 back into
        // onReceiveDefaultBedLayout.
        EventBus.getDefault().register(manager);
        instance = manager;
    }

    // stores the default layout for every part that has no saved layout yet
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onReceiveDefaultBedLayout(BedLayout layout) {
        // Each part follows one pattern. Reading the saved value throws NullException when nothing
        // is saved, and only then is the layout's list numbered by assignOrder and saved. A part
        // that already has a saved value is left as it is.
        synchronized(this.layoutState) {
            try {
                // The returned value is discarded; the call only tests whether a saved list
                // exists.
                AppSettings.instance.getMonitorParams();
            } catch (NullException ex) {
                List params = layout.getMoniterParams();
                // assignOrder numbers the items 0, 1, 2 in the layout's order, which is the order
                // field sortItems sorts by.
                BedLayoutState.assignOrder(params);
                AppSettings.instance.saveMonitorParams(params);
            }

            try {
                AppSettings.instance.getMonitorWaveforms();
            } catch (NullException ex) {
                List params = layout.getMoniterWaveforms();
                BedLayoutState.assignOrder(params);
                AppSettings.instance.saveMonitorWaveforms(params);
            }

            // In FDA mode only the monitor parameters and waveforms get defaults, and every part
            // below is skipped.
            if (!AlarmGuardApp.getInstance().isFDA()) {
                try {
                    AppSettings.instance.getIntegrateParams();
                } catch (NullException ex) {
                    List params = layout.getIntegrateParams();
                    BedLayoutState.assignOrder(params);
                    AppSettings.instance.saveIntegrateParams(params);
                }

                try {
                    AppSettings.instance.getIntegrateWaveforms();
                } catch (NullException ex) {
                    List params = layout.getIntegrateWaveforms();
                    BedLayoutState.assignOrder(params);
                    AppSettings.instance.saveIntegrateWaveforms(params);
                }

                try {
                    AppSettings.instance.getVentPhyParams();
                } catch (NullException ex) {
                    List params = layout.getVentPhyParams();
                    BedLayoutState.assignOrder(params);
                    AppSettings.instance.saveVentPhyParams(params);
                }

                try {
                    AppSettings.instance.getVentWaveforms();
                } catch (NullException ex) {
                    List params = layout.getVentWaveforms();
                    BedLayoutState.assignOrder(params);
                    AppSettings.instance.saveVentWaveforms(params);
                }

                try {
                    AppSettings.instance.getVentSettingParams();
                } catch (NullException ex) {
                    List params = layout.getVentSettingParams();
                    BedLayoutState.assignOrder(params);
                    AppSettings.instance.saveVentSettingParams(params);
                }

                try {
                    AppSettings.instance.getPumpParams();
                } catch (NullException ex) {
                    List params = layout.getPumpParams();
                    BedLayoutState.assignOrder(params);
                    // Unlike the other parts, pump params are written straight to prefs as JSON
                    // under getKey("pump_param").
                    AppSettings settings = AppSettings.instance;
                    String paramsJson = DepartmentJson.toJson(params);
                    // The key comes from getKey rather than being the bare name used by the other
                    // saves.
                    settings.preferences.putString(settings.getKey("pump_param"), paramsJson);
                }

                try {
                    AppSettings.instance.getHfncPhyParams();
                } catch (NullException ex) {
                    List params = layout.getHFNCPhyParams();
                    BedLayoutState.assignOrder(params);
                    AppSettings.instance.saveHfncPhyParams(params);
                }

                try {
                    AppSettings.instance.getHfncSettingParams();
                } catch (NullException ex) {
                    List params = layout.getHFNCSettingParams();
                    BedLayoutState.assignOrder(params);
                    AppSettings.instance.saveHfncSettingParams(params);
                }

                try {
                    AppSettings.instance.getOasisPhyParams();
                } catch (NullException ex) {
                    List params = layout.getOASISPhyParams();
                    BedLayoutState.assignOrder(params);
                    AppSettings.instance.saveOasisPhyParams(params);
                }

                try {
                    AppSettings.instance.getOasisSettingParams();
                } catch (NullException ex) {
                    List params = layout.getOASISSettingParams();
                    BedLayoutState.assignOrder(params);
                    AppSettings.instance.saveOasisSettingParams(params);
                }
            }

        }
    }

    @Override
    public void onReceived(ProtocolData data) {
        int classId = data.getClassId();
        int functionId = data.getFunctionId();
        // Other class 1 functions, and all other classes, are ignored.
        if (classId == 1) {
            BedLayout layout;
            // Function 22 is the layout to use; each set is cleared and refilled, so items absent
            // from the new layout do not linger.
            if (functionId == 22) {
                layout = BedLayout.transfer((BedLayoutOutClass.BedLayoutRes)data.getModelObject());
                // The whole swap happens under the state lock, so a getter sees either the old
                // layout or the new one.
                BedLayoutState state = this.layoutState;
                synchronized(state) {
                    state.layout = layout;
                    state.monitorParams.clear();
                    state.monitorParams.addAll(layout.getMoniterParams());
                    state.monitorWaveforms.clear();
                    state.monitorWaveforms.addAll(layout.getMoniterWaveforms());
                    state.integrateParams.clear();
                    state.integrateParams.addAll(layout.getIntegrateParams());
                    state.integrateWaveforms.clear();
                    state.integrateWaveforms.addAll(layout.getIntegrateWaveforms());
                    state.ventPhyParams.clear();
                    state.ventPhyParams.addAll(layout.getVentPhyParams());
                    state.ventWaveforms.clear();
                    state.ventWaveforms.addAll(layout.getVentWaveforms());
                    state.ventSettingParams.clear();
                    state.ventSettingParams.addAll(layout.getVentSettingParams());
                    state.pumpParams.clear();
                    state.pumpParams.addAll(layout.getPumpParams());
                    state.oasisPhyParams.clear();
                    state.oasisPhyParams.addAll(layout.getOASISPhyParams());
                    state.oasisSettingParams.clear();
                    state.oasisSettingParams.addAll(layout.getOASISSettingParams());
                    state.hfncPhyParams.clear();
                    state.hfncPhyParams.addAll(layout.getHFNCPhyParams());
                    state.hfncSettingParams.clear();
                    state.hfncSettingParams.addAll(layout.getHFNCSettingParams());
                }
            } else if (functionId == 59) {
                // Function 59 layouts are not stored in the state; they are posted so
                // onReceiveDefaultBedLayout can save them as defaults.
                layout = BedLayout.transfer((BedLayoutOutClass.BedLayoutRes)data.getModelObject());
                EventBus.getDefault().post(layout);
            }
        }

    }

    /**
     * Returns null before any layout arrives or when the list is empty. Otherwise it returns
     * header and item rows grouped by model name, and buildGroupedItems sorts the list it is given
     * in place.
     */
    public LinkedList getHfncPhyParams() {
        BedLayoutState state = this.layoutState;
        synchronized(state) {
            BedLayout layout = state.layout;
            return layout == null ? null : BedLayoutState.buildGroupedItems(layout.getHFNCPhyParams());
        }
    }

    /**
     * Same as getHfncPhyParams, for the HFNC setting list.
     */
    public LinkedList getHfncSettingParams() {
        BedLayoutState state = this.layoutState;
        synchronized(state) {
            BedLayout layout = state.layout;
            return layout == null ? null : BedLayoutState.buildGroupedItems(layout.getHFNCSettingParams());
        }
    }

    /**
     * Same as getHfncPhyParams, for the OASIS physiological list.
     */
    public LinkedList getOasisPhyParams() {
        BedLayoutState state = this.layoutState;
        synchronized(state) {
            BedLayout layout = state.layout;
            return layout == null ? null : BedLayoutState.buildGroupedItems(layout.getOASISPhyParams());
        }
    }

    /**
     * Same as getHfncPhyParams, for the OASIS setting list.
     */
    public LinkedList getOasisSettingParams() {
        BedLayoutState state = this.layoutState;
        synchronized(state) {
            BedLayout layout = state.layout;
            return layout == null ? null : BedLayoutState.buildGroupedItems(layout.getOASISSettingParams());
        }
    }
}
