/*
 * Lets the user turn event notifications on or off, choose whether events come from their patients
 * or their departments, and choose which alarm priorities and technical events to be notified of.
 * onCreate makes this activity the click listener for every control and restores each control from
 * AppSettings. onClick writes the clicked control's group back to AppSettings and then calls
 * EventNotificationManager.sendConfig(). Each alarm group is stored as one int of bit flags under
 * its own key. finishActivity reads those same keys to build an audit log entry, so the bit layout
 * must match in all three methods.
 */
package com.wellania.alarmguard.ui.setup;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.network.gpb.AppAuditLogOuterClass;
import com.wellania.alarmguard.network.gpb.EventNotificationOuterClass;
import com.wellania.alarmguard.network.gpb.EventNotificationOuterClass.EventNotificationConfig;
import com.wellania.alarmguard.network.gpb.EventNotificationOuterClass.EventNotificationConfig.EventSource;
import com.wellania.alarmguard.ui.base.BaseToolbarActivity;

import app.alarm.sync.AuditLogger;
import app.alarm.sync.EventNotificationManager;

import alarm.cache.AppSettings;

/**
 * Acts as the single click listener for the switch, both radio buttons and all eighteen check
 * boxes, so onClick tells them apart by view id.
 */
public class EventNotificationActivity extends BaseToolbarActivity implements View.OnClickListener {

    /**
     * Shows the stored eventNotification_Switch flag, and clicking it stores its new state.
     */
    public Switch eventNotificationSwitch;
    /**
     * Only one of the two source buttons is kept checked. onCreate sets them as a pair, and
     * onClick clears the other button whenever one is clicked.
     */
    public RadioButton myPatientsRadio;
    public RadioButton myDepartmentsRadio;

    /**
     * Each high/med/low triple maps to bits 0x01, 0x02 and 0x04 of its group's stored int. The
     * same layout is used by the EWS, vent and pump triples below.
     */
    public CheckBox physioHighCheck;
    public CheckBox physioMedCheck;
    public CheckBox physioLowCheck;
    public CheckBox ewsHighCheck;
    public CheckBox ewsMedCheck;
    public CheckBox ewsLowCheck;

    /**
     * These six share the monitor_tech_alarm_priority int, one bit each from 0x01 (ECG lead off)
     * up to 0x20 (call help). With all six checked the value is 0x3F, or 63.
     */
    public CheckBox ecgLeadOffCheck;
    public CheckBox spo2SensorOffCheck;
    public CheckBox batteryInfoCheck;
    public CheckBox communicationCheck;
    public CheckBox nurseCallCheck;
    public CheckBox callHelpCheck;

    public CheckBox ventHighCheck;
    public CheckBox ventMedCheck;
    public CheckBox ventLowCheck;

    public CheckBox pumpHighCheck;
    public CheckBox pumpMedCheck;
    public CheckBox pumpLowCheck;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_notification);

        TextView tvPhysiologicalAlarm = (TextView) findViewById(R.id.tv_physiological_alarm);
        // When AlarmGuardApp reports isFDA(), each group heading uses its _fda string variant,
        // otherwise the plain string. The four headings below make the same choice.
        tvPhysiologicalAlarm.setText(AlarmGuardApp.getInstance().isFDA() ? R.string.physiological_alarm_fda : R.string.physiological_alarm);

        TextView tvEwsAlarm = (TextView) findViewById(R.id.tv_ews_alarm);
        tvEwsAlarm.setText(AlarmGuardApp.getInstance().isFDA() ? R.string.ews_alarm_fda : R.string.ews_alarm);

        TextView tvMonitorTechAlarm = (TextView) findViewById(R.id.tv_monitor_technical_alarm);
        tvMonitorTechAlarm.setText(AlarmGuardApp.getInstance().isFDA() ? R.string.monitor_technical_alarm_fda : R.string.monitor_technical_alarm);

        TextView tvVentTechAlarm = (TextView) findViewById(R.id.tv_vent_technical_alarm);
        tvVentTechAlarm.setText(AlarmGuardApp.getInstance().isFDA() ? R.string.vent_technical_alarm_fda : R.string.vent_technical_alarm);

        TextView tvPumpTechAlarm = (TextView) findViewById(R.id.tv_pump_technical_alarm);
        tvPumpTechAlarm.setText(AlarmGuardApp.getInstance().isFDA() ? R.string.pump_technical_alarm_fda : R.string.pump_technical_alarm);

        // Views are looked up only after setContentView has inflated the layout. setChecked does
        // not fire OnClickListener, so restoring state further down triggers no save and no
        // sendConfig.
        eventNotificationSwitch = (Switch) findViewById(R.id.sw_event_notification);
        myPatientsRadio = (RadioButton) findViewById(R.id.radioBtn_my_patients);
        myDepartmentsRadio = (RadioButton) findViewById(R.id.radioBtn_my_departments);
        physioHighCheck = (CheckBox) findViewById(R.id.chkBox_physiological_alarm_high);
        physioMedCheck = (CheckBox) findViewById(R.id.chkBox_physiological_alarm_med);
        physioLowCheck = (CheckBox) findViewById(R.id.chkBox_physiological_alarm_low);
        ewsHighCheck = (CheckBox) findViewById(R.id.chkBox_ews_alarm_high);
        ewsMedCheck = (CheckBox) findViewById(R.id.chkBox_ews_alarm_med);
        ewsLowCheck = (CheckBox) findViewById(R.id.chkBox_ews_alarm_low);
        ecgLeadOffCheck = (CheckBox) findViewById(R.id.chkBox_ecg_lead_off);
        spo2SensorOffCheck = (CheckBox) findViewById(R.id.chkBox_spo2_sensor_off);
        batteryInfoCheck = (CheckBox) findViewById(R.id.chkBox_battery_information);
        communicationCheck = (CheckBox) findViewById(R.id.chkBox_communication_message);
        nurseCallCheck = (CheckBox) findViewById(R.id.chkBox_nurse_call);
        callHelpCheck = (CheckBox) findViewById(R.id.chkBox_call_help);
        ventHighCheck = (CheckBox) findViewById(R.id.chkBox_vent_technical_alarm_high);
        ventMedCheck = (CheckBox) findViewById(R.id.chkBox_vent_technical_alarm_med);
        ventLowCheck = (CheckBox) findViewById(R.id.chkBox_vent_technical_alarm_low);
        pumpHighCheck = (CheckBox) findViewById(R.id.chkBox_pump_alarm_high);
        pumpMedCheck = (CheckBox) findViewById(R.id.chkBox_pump_alarm_med);
        pumpLowCheck = (CheckBox) findViewById(R.id.chkBox_pump_alarm_low);
        eventNotificationSwitch.setOnClickListener(this);
        myPatientsRadio.setOnClickListener(this);
        myDepartmentsRadio.setOnClickListener(this);
        physioHighCheck.setOnClickListener(this);
        physioMedCheck.setOnClickListener(this);
        physioLowCheck.setOnClickListener(this);
        ewsHighCheck.setOnClickListener(this);
        ewsMedCheck.setOnClickListener(this);
        ewsLowCheck.setOnClickListener(this);
        ecgLeadOffCheck.setOnClickListener(this);
        spo2SensorOffCheck.setOnClickListener(this);
        batteryInfoCheck.setOnClickListener(this);
        communicationCheck.setOnClickListener(this);
        nurseCallCheck.setOnClickListener(this);
        callHelpCheck.setOnClickListener(this);
        ventHighCheck.setOnClickListener(this);
        ventMedCheck.setOnClickListener(this);
        ventLowCheck.setOnClickListener(this);
        pumpHighCheck.setOnClickListener(this);
        pumpMedCheck.setOnClickListener(this);
        pumpLowCheck.setOnClickListener(this);
        // The switch defaults to off when nothing is stored.
        eventNotificationSwitch.setChecked(AppSettings.instance.preferences.getBoolean(AppSettings.instance.getKey("eventNotification_Switch"), false));
        // Any source other than MY_PATIENTS checks the departments button.
        if(EventNotificationConfig.EventSource.MY_PATIENTS == AppSettings.instance.getEventSource()) {
            myPatientsRadio.setChecked(true);
            myDepartmentsRadio.setChecked(false);
        }else {
            myPatientsRadio.setChecked(false);
            myDepartmentsRadio.setChecked(true);
        }

        // priorities are stored as bit flags
        int physicAlarmPriority = AppSettings.instance.preferences.getInt(1, AppSettings.instance.getKey("physic_alarm_priority"));
        // getInt takes the default first and the key second. With nothing stored, the default 1
        // checks only high. Each bit is tested on its own, so a stored 6 (0x02 | 0x04) checks med
        // and low but not high.
        physioHighCheck.setChecked((physicAlarmPriority & 0x01) != 0 ? true : false);
        physioMedCheck.setChecked((physicAlarmPriority & 0x02) != 0 ? true : false);
        physioLowCheck.setChecked((physicAlarmPriority & 0x04) != 0 ? true : false);

        int ewsAlarmPriority = AppSettings.instance.preferences.getInt(1, AppSettings.instance.getKey("ews_alarm_priority"));
        ewsHighCheck.setChecked((ewsAlarmPriority & 0x01) != 0 ? true : false);
        ewsMedCheck.setChecked((ewsAlarmPriority & 0x02) != 0 ? true : false);
        ewsLowCheck.setChecked((ewsAlarmPriority & 0x04) != 0 ? true : false);
        // The EWS low box is hidden but is still restored from bit 0x04. onClick still folds its
        // state into the saved value, so a stored low bit survives later saves of this group.
        ewsLowCheck.setVisibility(View.INVISIBLE);

        // The default 63 sets all six bits, so every monitor technical event starts checked when
        // nothing is stored.
        int monitorTechAlarmPriority = AppSettings.instance.preferences.getInt(63, AppSettings.instance.getKey("monitor_tech_alarm_priority"));
        ecgLeadOffCheck.setChecked((monitorTechAlarmPriority & 0x01) != 0 ? true : false);
        spo2SensorOffCheck.setChecked((monitorTechAlarmPriority & 0x02) != 0 ? true : false);
        batteryInfoCheck.setChecked((monitorTechAlarmPriority & 0x04) != 0 ? true : false);
        communicationCheck.setChecked((monitorTechAlarmPriority & 0x08) != 0 ? true : false);
        nurseCallCheck.setChecked((monitorTechAlarmPriority & 0x10) != 0 ? true : false);
        callHelpCheck.setChecked((monitorTechAlarmPriority & 0x20) != 0 ? true : false);

        // The vent and pump groups use the same high/med/low bits and the same default of 1 as the
        // physiological group.
        int ventTechAlarmPriority = AppSettings.instance.preferences.getInt(1, AppSettings.instance.getKey("vent_tech_alarm_priority"));
        ventHighCheck.setChecked((ventTechAlarmPriority & 0x01) != 0 ? true : false);
        ventMedCheck.setChecked((ventTechAlarmPriority & 0x02) != 0 ? true : false);
        ventLowCheck.setChecked((ventTechAlarmPriority & 0x04) != 0 ? true : false);

        int pumpTechAlarmPriority = AppSettings.instance.preferences.getInt(1, AppSettings.instance.getKey("pump_alarm_priority"));
        pumpHighCheck.setChecked((pumpTechAlarmPriority & 0x01) != 0 ? true : false);
        pumpMedCheck.setChecked((pumpTechAlarmPriority & 0x02) != 0 ? true : false);
        pumpLowCheck.setChecked((pumpTechAlarmPriority & 0x04) != 0 ? true : false);

    }

    /**
     * Each branch rebuilds its group's whole mask from every box in the group, not just the
     * clicked one, so the stored int matches what the boxes show. For example, high and low
     * checked give 0x01 | 0x04 = 5. A click from an unmatched view returns before sendConfig.
     */
    @Override
    public void onClick(View view) {
        //event notification switch
        if(view.getId() == R.id.sw_event_notification) {
            boolean boolEventNotification = eventNotificationSwitch.isChecked();
            // CompoundButton toggles itself before calling the click listener, so isChecked
            // already holds the new state here.
            AppSettings.instance.preferences.putBoolean(AppSettings.instance.getKey("eventNotification_Switch"), boolEventNotification);

        }else if(view.getId() == R.id.radioBtn_my_patients){
            EventSource tempSource = EventNotificationOuterClass.EventNotificationConfig.EventSource.MY_PATIENTS;
            // Stores the enum's protobuf number under the eventSource key, with the value first
            // and the key second as in every putInt call here.
            AppSettings.instance.preferences.putInt(tempSource.getNumber(), AppSettings.instance.getKey("eventSource"));
            // Clears the other button so the pair stays exclusive.
            myDepartmentsRadio.setChecked(false);
        }else if(view.getId() == R.id.radioBtn_my_departments){
            EventSource tempSource = EventNotificationOuterClass.EventNotificationConfig.EventSource.MY_DEPARTMENTS;
            AppSettings.instance.preferences.putInt(tempSource.getNumber(), AppSettings.instance.getKey("eventSource"));
            myPatientsRadio.setChecked(false);
        }else if(view.getId() == R.id.chkBox_physiological_alarm_high ||
                view.getId() == R.id.chkBox_physiological_alarm_med ||
                view.getId() == R.id.chkBox_physiological_alarm_low) {
            //save physic alarm priority configure
            int priority = 0;
            // Starts from 0 and ORs in one bit per checked box, so unchecking all three stores 0.
            int temp = physioHighCheck.isChecked() ? 0x01 : 0x00;
            priority |= temp;
            temp = physioMedCheck.isChecked() ? 0x02 : 0x00;
            priority |= temp;
            temp = physioLowCheck.isChecked() ? 0x04 : 0x00;
            priority |= temp;
            AppSettings.instance.preferences.putInt(priority, AppSettings.instance.getKey("physic_alarm_priority"));
        }else if(view.getId() == R.id.chkBox_ews_alarm_high ||
                view.getId() == R.id.chkBox_ews_alarm_med ||
                view.getId() == R.id.chkBox_ews_alarm_low){
            //save ews priority configure
            int priority = 0;
            int temp = ewsHighCheck.isChecked() ? 0X01 : 0X00;
            priority |= temp;
            temp = ewsMedCheck.isChecked() ? 0X02 : 0X00;
            priority |= temp;
            temp = ewsLowCheck.isChecked() ? 0X04 : 0X00;
            priority |= temp;
            // The hidden low box is included here, so its restored bit is written back unchanged.
            AppSettings.instance.preferences.putInt(priority, AppSettings.instance.getKey("ews_alarm_priority"));
        }else if (view.getId() == R.id.chkBox_ecg_lead_off ||
                 view.getId() == R.id.chkBox_spo2_sensor_off ||
                 view.getId() == R.id.chkBox_battery_information ||
                 view.getId() == R.id.chkBox_communication_message ||
                 view.getId() == R.id.chkBox_nurse_call ||
                 view.getId() == R.id.chkBox_call_help ) {
            // Uses six bits, 0x01 to 0x20, in the same order onCreate reads them. Unchecking every
            // box stores 0, which onCreate then restores as all unchecked rather than as the
            // default 63.
            int priority = 0;
            int temp = ecgLeadOffCheck.isChecked() ? 0x01 : 0x00;
            priority |= temp;
            temp = spo2SensorOffCheck.isChecked() ? 0x02 : 0x00;
            priority |= temp;
            temp = batteryInfoCheck.isChecked() ? 0x04 : 0x00;
            priority |= temp;
            temp = communicationCheck.isChecked() ? 0x08 : 00;
            priority |= temp;
            temp = nurseCallCheck.isChecked() ? 0x10 : 0x00;
            priority |= temp;
            temp = callHelpCheck.isChecked() ? 0x20 : 0x00;
            priority |= temp;
            AppSettings.instance.preferences.putInt(priority, AppSettings.instance.getKey("monitor_tech_alarm_priority"));
        }else if (view.getId() == R.id.chkBox_vent_technical_alarm_high ||
                 view.getId() == R.id.chkBox_vent_technical_alarm_med ||
                 view.getId() == R.id.chkBox_vent_technical_alarm_low){
            int priority = 0x00;
            // A local alias for AppSettings.instance, with the same key and argument order as the
            // other branches.
            AppSettings instance = AppSettings.instance;
            int temp = ventHighCheck.isChecked() ? 0x01 : 0x00;
            priority |= temp;
            temp = ventMedCheck.isChecked() ? 0x02 : 0x00;
            priority |= temp;
            temp = ventLowCheck.isChecked() ? 0x04 : 0x00;
            priority |= temp;
            instance.preferences.putInt(priority, instance.getKey("vent_tech_alarm_priority"));

        }else if(view.getId() == R.id.chkBox_pump_alarm_high ||
                view.getId() == R.id.chkBox_pump_alarm_med ||
                view.getId() == R.id.chkBox_pump_alarm_low){
            int priority = 0x00;
            AppSettings instance = AppSettings.instance;
            int temp = pumpHighCheck.isChecked() ? 0x01 : 0x00;
            priority |= temp;
            temp = pumpMedCheck.isChecked() ? 0x02 : 0x00;
            priority |= temp;
            temp = pumpLowCheck.isChecked() ? 0x04 : 0x00;
            priority |= temp;
            instance.preferences.putInt(priority, instance.getKey("pump_alarm_priority"));
        }else{
            // Clicks from views not matched above change nothing and send nothing.
            return;
        }
        // Runs only after a matched branch has written its preference, so the write is complete
        // before the configuration is sent.
        EventNotificationManager.instance.sendConfig();
    }


    /**
     * Builds the audit text from the stored settings, not from the on-screen controls, using the
     * same keys and defaults as onCreate. With nothing stored, the physiological group logs high
     * checked and middle and low unchecked. Every segment ends in "; " except the pump segment,
     * which closes the entry with ". ".
     */
    @Override
    public final void finishActivity(){
        AuditLogger auditLogger = AuditLogger.INSTANCE;
        String strEventNotification = "Configure event notification: Event notification switch: [";
        // The default false logs OFF when no switch value is stored.
        if (AppSettings.instance.preferences.getBoolean(AppSettings.instance.getKey("eventNotification_Switch"), false)) {
            strEventNotification+= "ON]; ";
        } else {
            strEventNotification+= "OFF]; ";
        }

        String strEventSource = "Event source: [";
        EventSource eventSource = AppSettings.instance.getEventSource();
        // Any source other than MY_PATIENTS is logged as my department, matching the radio choice
        // in onCreate.
        if (eventSource == EventNotificationConfig.EventSource.MY_PATIENTS) {
            strEventSource+= "my patients]; ";
        } else {
            strEventSource+= "my department]; ";
        }

        String strPhysicAlarm = "PhysicAlarm event notification: [";
        // Same default of 1 as onCreate, and the same bit order high 0x01, middle 0x02, low 0x04.
        int physicAlarmPriority = AppSettings.instance.preferences.getInt(1, AppSettings.instance.getKey("physic_alarm_priority"));
        if ((physicAlarmPriority & 0x01) != 0) {
            strPhysicAlarm+= "high:checked, ";
        } else {
            strPhysicAlarm+= "high:unchecked, ";
        }
        if ((physicAlarmPriority & 0x02) != 0) {
            strPhysicAlarm+= "middle:checked, ";
        } else {
            strPhysicAlarm+= "middle:unchecked, ";
        }
        if ((physicAlarmPriority & 0x04) != 0) {
            strPhysicAlarm+= "low:checked]; ";
        } else {
            strPhysicAlarm+= "low:unchecked]; ";
        }

        String strEWSAlarm = "EWSAlarm event notification: [";
        int ewsAlarmPriority = AppSettings.instance.preferences.getInt(1, AppSettings.instance.getKey("ews_alarm_priority"));
        if ((ewsAlarmPriority & 0x01) != 0) {
            strEWSAlarm+= "high:checked, ";
        } else {
            strEWSAlarm+= "high:unchecked, ";
        }
        if ((ewsAlarmPriority & 0x02) != 0) {
            strEWSAlarm+= "middle:checked, ";
        } else {
            strEWSAlarm+= "middle:unchecked, ";
        }
        if ((ewsAlarmPriority & 0x04) != 0) {
            strEWSAlarm+= "low:checked]; ";
        } else {
            strEWSAlarm+= "low:unchecked]; ";
        }

        String strMonitorAlarm = "MonitorTechAlarm event notification: [";
        // The default 63 logs all six monitor events as checked when nothing is stored. The labels
        // follow the bit order of the six boxes.
        int monitorTechAlarmPriority = AppSettings.instance.preferences.getInt(63, AppSettings.instance.getKey("monitor_tech_alarm_priority"));
        if ((monitorTechAlarmPriority & 0x01) != 0) {
            strMonitorAlarm+= "ECG_LEAD_OFF:checked, ";
        } else {
            strMonitorAlarm+= "ECG_LEAD_OFF:unchecked, ";
        }
        if ((monitorTechAlarmPriority & 0x02) != 0) {
            strMonitorAlarm+= "SPO2_SENSOR_OFF:checked, ";
        } else {
            strMonitorAlarm+= "SPO2_SENSOR_OFF:unchecked, ";
        }
        if ((monitorTechAlarmPriority & 0x04) != 0) {
            strMonitorAlarm+= "BATTERY_LOW:checked, ";
        } else {
            strMonitorAlarm+= "BATTERY_LOW:unchecked, ";
        }
        if ((monitorTechAlarmPriority & 0x08) != 0) {
            strMonitorAlarm+= "COMMUNICATION_LOST:checked, ";
        } else {
            strMonitorAlarm+= "COMMUNICATION_LOST:unchecked, ";
        }
        if ((monitorTechAlarmPriority & 0x10) != 0) {
            strMonitorAlarm+= "NURSE_CALL:checked, ";
        } else {
            strMonitorAlarm+= "NURSE_CALL:unchecked, ";
        }
        if ((monitorTechAlarmPriority & 0x20) != 0) {
            strMonitorAlarm+= "CALL_HELP:checked]; ";
        } else {
            strMonitorAlarm+= "CALL_HELP:unchecked]; ";
        }

        String strVentAlarm = "VentTechAlarm event notification: [";
        int ventTechAlarmPriority = AppSettings.instance.preferences.getInt(1, AppSettings.instance.getKey("vent_tech_alarm_priority"));
        if ((ventTechAlarmPriority & 0x01) != 0) {
            strVentAlarm+= "high:checked, ";
        } else {
            strVentAlarm+= "high:unchecked, ";
        }
        if ((ventTechAlarmPriority & 0x02) != 0) {
            strVentAlarm+= "middle:checked, ";
        } else {
            strVentAlarm+= "middle:unchecked, ";
        }
        if ((ventTechAlarmPriority & 0x04) != 0) {
            strVentAlarm+= "low:checked]; ";
        } else {
            strVentAlarm+= "low:unchecked]; ";
        }

        String strPumpAlarm = "PumpTechAlarm event notification: [";
        // The pump segment is the last one, so its closing text ends with a period instead of a
        // semicolon.
        int pumpTechAlarmPriority = AppSettings.instance.preferences.getInt(1, AppSettings.instance.getKey("pump_alarm_priority"));
        if ((pumpTechAlarmPriority & 0x01) != 0) {
            strPumpAlarm+= "high:checked, ";
        } else {
            strPumpAlarm+= "high:unchecked, ";
        }
        if ((pumpTechAlarmPriority & 0x02) != 0) {
            strPumpAlarm+= "middle:checked, ";
        } else {
            strPumpAlarm+= "middle:unchecked, ";
        }
        if ((pumpTechAlarmPriority & 0x04) != 0) {
            strPumpAlarm+= "low:checked]. ";
        } else {
            strPumpAlarm+= "low:unchecked]. ";
        }

        //write audit log [alarm manager]
        String strEventNotificationConfig = strEventNotification + strEventSource + strPhysicAlarm + strEWSAlarm + strMonitorAlarm + strVentAlarm + strPumpAlarm;
        // Logged under the ALARMMANAGER audit type as one string in the order switch, source,
        // physiological, EWS, monitor, vent, pump.
        auditLogger.writeAuditLog(AppAuditLogOuterClass.AppAuditLog.AuditLogType.ALARMMANAGER, strEventNotificationConfig);
        // finish() runs only after writeAuditLog returns.
        finish();
    }
}
