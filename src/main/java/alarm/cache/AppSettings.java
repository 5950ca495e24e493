package alarm.cache;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;
import com.wellania.alarmguard.manager.config.NullException;
import com.wellania.alarmguard.manager.model.BedInfo;
import com.wellania.alarmguard.manager.model.BedLayout;
import com.wellania.alarmguard.manager.model.Caregroup;
import com.wellania.alarmguard.manager.model.Department;
import com.wellania.alarmguard.manager.model.User;
import com.wellania.alarmguard.network.gpb.EventNotificationOuterClass.EventNotificationConfig.EventSource;

import java.util.List;

import event.SoundChangedEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * The app's settings, kept in one key-value store. AlarmGuardApp sets the store once MMKV is
 * initialised. Keys made with getKey belong to the logged-in user; the others are shared by all
 * users of the device. Lists are stored as JSON, and their getters throw NullException while
 * nothing is stored.
 */
public final class AppSettings {
    public static final AppSettings instance = new AppSettings();

    public MMKV preferences;

    /** The key for the logged-in user, e.g. "demo_myDepartments" for "myDepartments". */
    public String getKey(String key) {
        return preferences.getString("loginUsername") + "_" + key;
    }

    /**
     * The server URL built from the saved address and port: wss:// with SSL on (the default),
     * ws:// without. The demo server is address 127.0.0.1, giving "wss://127.0.0.1:port".
     */
    public String getServerUrl() throws NullException {
        String address = preferences.getString("ServerAddr");
        if (address.isEmpty()) {
            throw new NullException("no server address");
        }
        String port = preferences.getString("ServerPort");
        String scheme = preferences.getBoolean("ssl_switch", true) ? "wss://" : "ws://";
        return port.isEmpty() ? scheme + address : scheme + address + ":" + port;
    }

    /** The user of the last handshake or login, stored as JSON under "userType"; null before any. */
    public User getUser() {
        String json = preferences.getString("userType");
        return json.isEmpty() ? null : JSON.parseObject(json, User.class);
    }

    /** Alarm messages are handled only once a user is known. */
    public boolean isReady() {
        return getUser() != null;
    }

    /**
     * The licence bits the server sent ("license"): 0x2 gives the AlarmGUARD function (multi-bed
     * parameters and alarm sounds instead of event notifications), 0x4 the alarm tab, 0x100 event
     * notifications.
     */
    public boolean isAlarmGuardEnabled() {
        return (preferences.getInt(1, "license") & 0x2) != 0;
    }

    public boolean isAlarmTabEnabled() {
        return (preferences.getInt(1, "license") & 0x4) != 0;
    }

    /** The login screen asks for an auth code when the server's auth-code switch is on. */
    public boolean isExtraInputRequired() {
        return preferences.getBoolean("auth_code", false);
    }

    /** How beds are chosen, as the server last sent it: 2 is by level (six level tabs). */
    public int getChoiceBedType() {
        return preferences.getInt(0, getKey("choice_bed_type"));
    }

    /** Mobile Viewer patient selection: 1 manual (beds), 2 by caregroup. */
    public int getSelectionMode() {
        return preferences.getInt(1, "selection_mode");
    }

    public EventSource getEventSource() {
        return EventSource.forNumber(preferences.getInt(EventSource.MY_PATIENTS.getNumber(), getKey("eventSource")));
    }

    /** Busy mode length in seconds. */
    public int getBusyModeDuration() {
        return preferences.getInt(1800, getKey("busy_mode_duration"));
    }

    public List<BedInfo> getSelectedBeds() throws NullException {
        return getList(getKey("myBeds"), BedInfo.class);
    }

    public void setSelectedBeds(List<BedInfo> beds) {
        preferences.putString(getKey("myBeds"), JSON.toJSONString(beds));
    }

    public List<Caregroup> getSelectedCaregroups() throws NullException {
        return getList(getKey("myCaregroups"), Caregroup.class);
    }

    public List<Department> getDepartments() throws NullException {
        return getList(getKey("myDepartments"), Department.class);
    }

    // Bed layout: the parameters and waveforms shown for each device kind, in display order.

    public List<BedLayout.SortItem> getMonitorParams() throws NullException {
        return getList(getKey("monitor_param"), BedLayout.SortItem.class);
    }

    public void saveMonitorParams(List<BedLayout.SortItem> items) {
        preferences.putString(getKey("monitor_param"), JSON.toJSONString(items));
    }

    public List<BedLayout.SortItem> getMonitorWaveforms() throws NullException {
        return getList(getKey("monitor_waveform"), BedLayout.SortItem.class);
    }

    public void saveMonitorWaveforms(List<BedLayout.SortItem> items) {
        preferences.putString(getKey("monitor_waveform"), JSON.toJSONString(items));
    }

    public List<BedLayout.SortItem> getIntegrateParams() throws NullException {
        return getList(getKey("integrate_param"), BedLayout.SortItem.class);
    }

    public void saveIntegrateParams(List<BedLayout.SortItem> items) {
        preferences.putString(getKey("integrate_param"), JSON.toJSONString(items));
    }

    public List<BedLayout.SortItem> getIntegrateWaveforms() throws NullException {
        return getList(getKey("integrate_waveform"), BedLayout.SortItem.class);
    }

    public void saveIntegrateWaveforms(List<BedLayout.SortItem> items) {
        preferences.putString(getKey("integrate_waveform"), JSON.toJSONString(items));
    }

    public List<BedLayout.SortItem> getVentPhyParams() throws NullException {
        return getList(getKey("vent_phy_param"), BedLayout.SortItem.class);
    }

    public void saveVentPhyParams(List<BedLayout.SortItem> items) {
        preferences.putString(getKey("vent_phy_param"), JSON.toJSONString(items));
    }

    public List<BedLayout.SortItem> getVentWaveforms() throws NullException {
        return getList(getKey("vent_waveform"), BedLayout.SortItem.class);
    }

    public void saveVentWaveforms(List<BedLayout.SortItem> items) {
        preferences.putString(getKey("vent_waveform"), JSON.toJSONString(items));
    }

    public List<BedLayout.SortItem> getVentSettingParams() throws NullException {
        return getList(getKey("vent_setting_param"), BedLayout.SortItem.class);
    }

    public void saveVentSettingParams(List<BedLayout.SortItem> items) {
        preferences.putString(getKey("vent_setting_param"), JSON.toJSONString(items));
    }

    /** BedLayoutManager writes the pump list itself, as JSON under getKey("pump_param"). */
    public List<BedLayout.SortItem> getPumpParams() throws NullException {
        return getList(getKey("pump_param"), BedLayout.SortItem.class);
    }

    public List<BedLayout.SortItem> getHfncPhyParams() throws NullException {
        return getList(getKey("hfnc_phy_param"), BedLayout.SortItem.class);
    }

    public void saveHfncPhyParams(List<BedLayout.SortItem> items) {
        preferences.putString(getKey("hfnc_phy_param"), JSON.toJSONString(items));
    }

    public List<BedLayout.SortItem> getHfncSettingParams() throws NullException {
        return getList(getKey("hfnc_setting_param"), BedLayout.SortItem.class);
    }

    public void saveHfncSettingParams(List<BedLayout.SortItem> items) {
        preferences.putString(getKey("hfnc_setting_param"), JSON.toJSONString(items));
    }

    public List<BedLayout.SortItem> getOasisPhyParams() throws NullException {
        return getList(getKey("oasis_phy_param"), BedLayout.SortItem.class);
    }

    public void saveOasisPhyParams(List<BedLayout.SortItem> items) {
        preferences.putString(getKey("oasis_phy_param"), JSON.toJSONString(items));
    }

    public List<BedLayout.SortItem> getOasisSettingParams() throws NullException {
        return getList(getKey("oasis_setting_param"), BedLayout.SortItem.class);
    }

    public void saveOasisSettingParams(List<BedLayout.SortItem> items) {
        preferences.putString(getKey("oasis_setting_param"), JSON.toJSONString(items));
    }

    // The per-group switches of the bed layout screen; a group is on while unset.

    public boolean refreshMonitorSwitch() {
        return preferences.getBoolean(getKey("monitorSwith"), true);
    }

    public boolean refreshVentSwitch() {
        return preferences.getBoolean(getKey("ventSwith"), true);
    }

    public boolean refreshPumpSwitch() {
        return preferences.getBoolean(getKey("infusionSwith"), true);
    }

    public boolean refreshNfncOasisSwitch() {
        return preferences.getBoolean(getKey("nfncSwith"), true) || preferences.getBoolean(getKey("oasisSwith"), true);
    }

    // Sound.

    /** The alarm sound switch ("SoundSwith"), on while unset. */
    public boolean isSoundSwitchOn() {
        return preferences.getBoolean("SoundSwith", true);
    }

    /** The alarm volume the app keeps in exclusive mode ("ring_volume"); -1 while unset. */
    public int getVolume() {
        return preferences.getInt(-1, "ring_volume");
    }

    /**
     * Exclusive mode: the app overrides do-not-disturb, keeps its own alarm volume and holds a
     * power lock; it needs notification-policy access.
     */
    public boolean isExclusiveModeEnabled() {
        return preferences.getBoolean("exclusive_mode", false);
    }

    public void setExclusiveModeEnabled(boolean enabled) {
        preferences.putBoolean("exclusive_mode", enabled);
    }

    /** From Android Q the power lock is held while exclusive mode is on. */
    public boolean isPowerLockNeedInAndroidQ() {
        return isExclusiveModeEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /** In exclusive mode, leave the volume to the system's own control. */
    public boolean isSoundControlBySystem() {
        return preferences.getBoolean("sound_control_by_sys_switch", false);
    }

    /** The server configured custom alarm sounds (type 4); they play on the music stream. */
    public boolean isCustomSoundEnabled() {
        return preferences.getBoolean(getKey("custom_alarm_sound_switch"), false);
    }

    /** The server configured a custom offline sound (type 4); it plays on the music stream. */
    public boolean isOfflineSoundEnabled() {
        return preferences.getBoolean(getKey("custom_offline_sound_switch"), false);
    }

    /** The chosen custom sound files; "" while none is chosen. */
    public String getHighSoundPath() {
        return preferences.getString("custom_high_alarm_sound_path");
    }

    public String getMidSoundPath() {
        return preferences.getString("custom_mid_alarm_sound_path");
    }

    public String getLowSoundPath() {
        return preferences.getString("custom_low_alarm_sound_path");
    }

    /** A volume change: screens and the alarm service refresh their sound state. */
    public void onVolumeChanged() {
        EventBus.getDefault().post(new SoundChangedEvent());
    }

    private <T> List<T> getList(String key, Class<T> type) throws NullException {
        String json = preferences.getString(key);
        if (json.isEmpty()) {
            throw new NullException(key + " is not set");
        }
        return JSON.parseArray(json, type);
    }
}
