/*
 * Builds the bed layout settings screen, which has five on/off switches, one per device group.
 * Each switch is restored from AppSettings preferences, with true used when no value is stored,
 * and is wired to a listener that receives the group's rows, arrow icons and labels. Tapping a
 * group's own row toggles its switch, and tapping an enabled sub-row opens ParamSortActivity or
 * WaveSortActivity with an integer "LayoutType" extra chosen in onClick. The static helpers take
 * the activity as a parameter, so other classes can attach or detach it as a row's click listener
 * and whiten or grey a label. Which device groups are shown depends on AlarmGuardApp.isFDA().
 */
package com.wellania.alarmguard.ui.setup;

import app.listeners.MonitorSwitchListener;
import app.listeners.ModeSwitchListener;
import app.listeners.SettingSwitchListener;
import app.listeners.VentSwitchListener;

import alarm.cache.AppSettings;
import alarm.cache.BedSetCache;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.ui.base.BaseToolbarActivity;

public class BedLayoutActivity extends BaseToolbarActivity implements View.OnClickListener {

    /**
     * Kept as fields so that onClick can flip them when a group's whole row is tapped. They are
     * assigned in onCreate and are null before it runs.
     */
    public Switch monitorSwitch, ventSwitch, infusionSwitch,hfncSwitch,oasisSwitch;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bed_layout);
        // The CE device block is made visible only when isFDA() is false. Otherwise it keeps
        // whatever visibility the layout file gives it.
        if(!AlarmGuardApp.getInstance().isFDA()) {
            findViewById(R.id.layout_ce_devices).setVisibility(View.VISIBLE);
        }
        TextView tvMonitorParam = (TextView) findViewById(R.id.tv_monitor_param);
        TextView tvMonitorWave = (TextView) findViewById(R.id.tv_monitor_wave);
        RelativeLayout rlMonitorParam = (RelativeLayout) findViewById(R.id.rl_monitor_param);
        RelativeLayout rlMonitorWave = (RelativeLayout) findViewById(R.id.rl_monitor_wave);
        RelativeLayout lvMonitor = (RelativeLayout) findViewById(R.id.lv_monitor);
        ImageView imgViewMonitorParam = (ImageView) findViewById(R.id.imgView_monitor_param_more);
        ImageView imgViewMonitorWave = (ImageView) findViewById(R.id.imgView_monitor_wave_more);

        // 集成参数
        TextView tvIntegrateParam = (TextView) findViewById(R.id.tv_integrate_param);
        TextView tvIntegrateWave = (TextView) findViewById(R.id.tv_integrate_wave);

        RelativeLayout rlIntegerateParam = (RelativeLayout) findViewById(R.id.rl_integrate_param);
        RelativeLayout rlIntegrateWave = (RelativeLayout) findViewById(R.id.rl_integrate_wave);
        ImageView imgViewIntegrateParam = (ImageView) findViewById(R.id.imgView_integrate_param_more);
        ImageView imgViewIntegrateWave = (ImageView) findViewById(R.id.imgView_integrate_wave_more);

        // The monitor group row always routes taps to onClick, whatever the switch state, so a
        // group that is switched off can be switched back on.
        lvMonitor.setOnClickListener( this );
        monitorSwitch = (Switch) findViewById(R.id.sw_monitor);
        // The listener is attached before the stored value is applied. If the saved state differs
        // from the layout's initial state, the listener runs for that change just as it would for
        // a user tap.
        monitorSwitch.setOnCheckedChangeListener( new MonitorSwitchListener( this, rlMonitorParam, rlMonitorWave, imgViewMonitorParam, imgViewMonitorWave,
                rlIntegerateParam, rlIntegrateWave, imgViewIntegrateParam,imgViewIntegrateWave,
                tvMonitorParam, tvMonitorWave, tvIntegrateParam, tvIntegrateWave ) );
        AppSettings settings = AppSettings.instance;
        // A missing key yields true, so with no saved settings the monitor group starts enabled.
        monitorSwitch.setChecked( settings.preferences.getBoolean( settings.getKey( "monitorSwith" ), true ) );

        // Sub-rows open sort screens only when the group starts enabled. When the switch starts
        // off they get no click listener here, and tapping them does nothing.
        if(monitorSwitch.isChecked() ) {
            rlMonitorParam.setOnClickListener( this );
            rlMonitorWave.setOnClickListener( this );
            rlIntegerateParam.setOnClickListener( this );
            rlIntegrateWave.setOnClickListener( this );
        }

        // 呼吸机相关
        TextView tvVentParam = (TextView) findViewById(R.id.tv_vent_phy_param);
        TextView tvVentWave = (TextView) findViewById(R.id.tv_vent_wave);
        TextView tvVentParamSetting = (TextView) findViewById(R.id.tv_vent_param_setting);

        TextView tvHfncParam = (TextView) findViewById(R.id.tv_hfnc_phy_param);
        TextView tvHfncParamSetting = (TextView) findViewById(R.id.tv_hfnc_param_setting);

        TextView tvOasisParam = (TextView) findViewById(R.id.tv_oasis_phy_param);
        TextView tvOasisParamSetting = (TextView) findViewById(R.id.tv_oasis_param_setting);

        RelativeLayout rlVentParam = (RelativeLayout) findViewById(R.id.rl_vent_phy_param);
        RelativeLayout rlVentWave = (RelativeLayout) findViewById(R.id.rl_vent_wave);
        RelativeLayout rlVent = (RelativeLayout) findViewById(R.id.lv_vent);
        RelativeLayout rlVentParamSetting = (RelativeLayout) findViewById(R.id.rl_vent_param_setting);

        RelativeLayout rlHfncParam = (RelativeLayout) findViewById(R.id.rl_hfnc_phy_param);
        RelativeLayout rlHfnc = (RelativeLayout) findViewById(R.id.lv_hfnc);
        RelativeLayout rlHfncParamSetting = (RelativeLayout) findViewById(R.id.rl_hfnc_param_setting);

        RelativeLayout rlOasisParam = (RelativeLayout) findViewById(R.id.rl_oasis_phy_param);
        RelativeLayout rlOasis = (RelativeLayout) findViewById(R.id.lv_oasis);
        RelativeLayout rlOasisParamSetting = (RelativeLayout) findViewById(R.id.rl_oasis_param_setting);

        ImageView imgViewVentParam = (ImageView) findViewById(R.id.imgView_vent_phy_param_more);
        ImageView imgViewVentWave = (ImageView) findViewById(R.id.imgView_vent_wave_more);
        ImageView imgViewVentParamSetting = (ImageView) findViewById(R.id.imgView_vent_param_setting);

        ImageView imgViewHfncParam = (ImageView) findViewById(R.id.imgView_hfnc_phy_param_more);
        ImageView imgViewHfncParamSetting = (ImageView) findViewById(R.id.imgView_hfnc_param_setting);

        ImageView imgViewOasisParam = (ImageView) findViewById(R.id.imgView_oasis_phy_param_more);
        ImageView imgViewOasisParamSetting = (ImageView) findViewById(R.id.imgView_oasis_param_setting);

        // Group rows are clickable whatever the state of their switch, so a disabled group can
        // always be toggled back on.
        rlVent.setOnClickListener( this );
        rlHfnc.setOnClickListener( this );
        rlOasis.setOnClickListener( this );

        ventSwitch = (Switch)findViewById(R.id.sw_vent);
        ventSwitch.setOnCheckedChangeListener(new VentSwitchListener(this,rlVentParam,rlVentWave,rlVentParamSetting,
                imgViewVentParam,imgViewVentWave,imgViewVentParamSetting,
                tvVentParam,tvVentWave,tvVentParamSetting) );
        ventSwitch.setChecked( settings.preferences.getBoolean( settings.getKey( "ventSwith" ), true ) );

        if(ventSwitch.isChecked() ) {
            rlVentParam.setOnClickListener( this );
            rlVentWave.setOnClickListener( this );
            rlVentParamSetting.setOnClickListener( this );
        }

        oasisSwitch = (Switch)findViewById(R.id.sw_oasis);
        // The oasis and HFNC groups share ModeSwitchListener and are told apart only by the final
        // int argument, which is 0 here and 1 for HFNC.
        oasisSwitch.setOnCheckedChangeListener(new ModeSwitchListener(this,rlOasisParam,rlOasisParamSetting,
                imgViewOasisParam,imgViewOasisParamSetting,
                tvOasisParam,tvOasisParamSetting, 0) );
        oasisSwitch.setChecked( settings.preferences.getBoolean( settings.getKey( "oasisSwith" ), true ) );

        if(oasisSwitch.isChecked()){
            rlOasisParam.setOnClickListener(this);
            rlOasisParamSetting.setOnClickListener(this);
        }

        hfncSwitch = (Switch)findViewById(R.id.sw_hfnc);
        hfncSwitch.setOnCheckedChangeListener(new ModeSwitchListener(this,rlHfncParam,rlHfncParamSetting,
                imgViewHfncParam,imgViewHfncParamSetting,
                tvHfncParam,tvHfncParamSetting, 1) );
        // The saved state lives under the key "nfncSwith". Reading any other key would ignore the
        // value stored earlier and fall back to true.
        hfncSwitch.setChecked( settings.preferences.getBoolean( settings.getKey( "nfncSwith" ), true ) );

        if(hfncSwitch.isChecked() ){
            rlHfncParam.setOnClickListener( this );
            rlHfncParamSetting.setOnClickListener( this );
        }

        //输液
        RelativeLayout rlInfusion = (RelativeLayout) findViewById(R.id.lv_infusion);
        // The infusion row is hidden for FDA builds. Its click listener is still set below, but a
        // view that is GONE receives no taps.
        if(AlarmGuardApp.getInstance().isFDA()){
            rlInfusion.setVisibility(View.GONE);
        } else {
            rlInfusion.setVisibility(View.VISIBLE);
        }
        rlInfusion.setOnClickListener( this );
        infusionSwitch = (Switch) findViewById(R.id.sw_infusion);
        // Infusion has no sub-rows, so unlike the other groups its listener is built from an int
        // alone and gets no views.
        infusionSwitch.setOnCheckedChangeListener(new SettingSwitchListener(0));
        infusionSwitch.setChecked( settings.preferences.getBoolean( settings.getKey( "infusionSwith" ), true ) );

        // Runs last in onCreate, after every switch has been wired and restored from preferences.
        BedSetCache.getInstance().reloadSets();
    }

    /**
     * Adds the activity as the row's click listener, or removes it by passing null. Once it is
     * removed, taps on the row no longer reach onClick.
     */
    public static void setLayoutClickable( BedLayoutActivity activity, RelativeLayout layout, boolean clickable ) {
        if(clickable) {
            layout.setOnClickListener( activity );
        }
        else{
            layout.setOnClickListener( null );
        }
    }

    /**
     * Uses white for an active label and the text_invalid_color resource otherwise. getColor(int,
     * Theme) with a null theme reads the color without theme resolution and needs API 23 or later.
     */
    public static void setTextHighlight( BedLayoutActivity activity, TextView textView, boolean highlight ) {
        if ( highlight ) {
            textView.setTextColor( Color.WHITE );
        }
        else {
            textView.setTextColor(activity.getResources().getColor(R.color.text_invalid_color, null));
        }
    }

    /**
     * The Class argument selects which screen opens, and that screen receives the layout type in
     * the "LayoutType" extra.
     */
    public final void openSortActivity(int layoutType, Class<?> activityClass) {
        Intent intent = new Intent(this, activityClass);
        intent.putExtra("LayoutType", layoutType);
        startActivity(intent);
    }

    /**
     * Dispatches on view id. Each sub-row maps to a fixed layout type and sort screen; for
     * example, rl_monitor_param gives 3 with ParamSortActivity, and rl_monitor_wave gives 1 with
     * WaveSortActivity. Group rows flip their switch, which runs that switch's change listener.
     * Any id not listed here is ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_monitor_param) {
            openSortActivity(3, ParamSortActivity.class);
        } else if (id == R.id.rl_monitor_wave) {
            openSortActivity(1, WaveSortActivity.class);
        } else if (id == R.id.rl_integrate_param) {
            openSortActivity(7, ParamSortActivity.class);
        } else if (id == R.id.rl_integrate_wave) {
            openSortActivity(6, WaveSortActivity.class);
        } else if (id == R.id.rl_vent_phy_param) {
            openSortActivity(4, ParamSortActivity.class);
        } else if (id == R.id.rl_vent_wave) {
            openSortActivity(2, WaveSortActivity.class);
        } else if (id == R.id.rl_vent_param_setting) {
            openSortActivity(5, ParamSortActivity.class);
        } else if (id == R.id.rl_hfnc_phy_param) {
            openSortActivity(8, ParamSortActivity.class);
        } else if (id == R.id.rl_hfnc_param_setting) {
            openSortActivity(9, ParamSortActivity.class);
        } else if (id == R.id.rl_oasis_phy_param) {
            openSortActivity(10, ParamSortActivity.class);
        } else if (id == R.id.rl_oasis_param_setting) {
            openSortActivity(11, ParamSortActivity.class);
        } else if (id == R.id.lv_monitor) {
            monitorSwitch.setChecked(!monitorSwitch.isChecked());
        } else if (id == R.id.lv_vent) {
            ventSwitch.setChecked(!ventSwitch.isChecked());
        } else if (id == R.id.lv_infusion) {
            infusionSwitch.setChecked(!infusionSwitch.isChecked());
        } else if (id == R.id.lv_hfnc) {
            hfncSwitch.setChecked(!hfncSwitch.isChecked());
        } else if (id == R.id.lv_oasis) {
            oasisSwitch.setChecked(!oasisSwitch.isChecked());
        }
    }

}
