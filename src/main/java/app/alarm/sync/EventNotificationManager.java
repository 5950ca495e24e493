/*
 * Builds the event notification configuration from app settings, sends it to the server and
 * handles the server's notifications. sendConfig assembles beds, caregroups or departments
 * according to the event source and sends them as class 1 function 60; a timeout resends through a
 * shared retry counter that a function 61 reply resets. Function 62 frames are posted on the
 * EventBus and acknowledged with function 63. While alarm guard is enabled, incoming frames and
 * system events are ignored.
 */
package app.alarm.sync;

import alarm.cache.AppSettings;
import app.log.Log2;
import com.wellania.alarmguard.manager.config.NullException;
import com.wellania.alarmguard.manager.model.BedInfo;
import com.wellania.alarmguard.manager.model.Caregroup;
import com.wellania.alarmguard.manager.model.Department;
import com.wellania.alarmguard.manager.model.EventNotification;
import com.wellania.alarmguard.network.ProtocolData;
import com.wellania.alarmguard.network.gpb.BasisOuterClass;
import com.wellania.alarmguard.network.gpb.CaregroupOutClass;
import com.wellania.alarmguard.network.gpb.DepartmentOutClass;
import com.wellania.alarmguard.network.gpb.EventNotificationOuterClass;
import events.SystemEvent;
import util.StringUtils;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public final class EventNotificationManager extends ProtocolClient {

    public static final EventNotificationManager instance;
	
	/**
	 * Counts resends made after function 60 timeouts; reset by a function 61 reply or when the
	 * limit is reached.
	 */
	public int retryCount;
	
	static {
		EventNotificationManager manager = new EventNotificationManager();
		manager.retryCount = 0;
		// Registration lets onSystemEvent receive SystemEvent posts from the moment the class is
		// loaded.
		EventBus.getDefault().register(manager);
		instance = manager;
	}

    /**
     * At most one of the three lists is filled from settings and the others stay empty, so the
     * message carries a single kind of target; if settings throw NullException the error is logged
     * and the config is still sent with the lists that were not filled left empty.
     */
    public final void sendConfig()
	{
		List<BedInfo> bedInfos= new LinkedList<BedInfo>();
		List<Caregroup> caregroups= new LinkedList<Caregroup>();
		List<Department> departments = new LinkedList<Department>();
		
		AppSettings appSetting = AppSettings.instance;
		EventNotificationOuterClass.EventNotificationConfig.EventSource eventSource = appSetting.getEventSource();
		
		try {
			if(appSetting.getEventSource() == EventNotificationOuterClass.EventNotificationConfig.EventSource.MY_PATIENTS)
			{
				if(1 == appSetting.getSelectionMode())
				{
					bedInfos = appSetting.getSelectedBeds();
				}
				else {
					// In MY_PATIENTS with any selection mode other than 1, the source sent is
					// switched to MY_CAREGROUP and caregroups are sent instead of beds.
					eventSource = EventNotificationOuterClass.EventNotificationConfig.EventSource.MY_CAREGROUP;
					caregroups = appSetting.getSelectedCaregroups();
				}
			}
			else {
				departments = appSetting.getDepartments();
			}
		} catch (NullException e) {
            Log2.error("EventManager", e.getMessage());
		}

		List<BasisOuterClass.BedInfo> bedList = new LinkedList<>();
		for(BedInfo item : bedInfos)
		{
			BasisOuterClass.BedInfo bedInfo = BasisOuterClass.BedInfo.newBuilder()
	                .setDeviceId(item.getDeviceId())
	                .setCmsId(item.getCmsId())
	                .setFacility(item.getFacility())
	                .setDepartment(item.getDepartment())
	                .setRoomNo(item.getRoomNo())
	                .setBedNo(item.getBedNo())
	                .build();
			bedList.add(bedInfo);
		}
		
		List<CaregroupOutClass.Caregroup> caregroupList = new LinkedList<>();
		for(Caregroup item : caregroups)
		{
			CaregroupOutClass.Caregroup.Builder caregroupBuilder = CaregroupOutClass.Caregroup.newBuilder();
		
		    caregroupBuilder.setDeviceId(item.getDeviceId());
		    // Blank optional strings are left unset rather than sent; device id and caregroup
		    // index are always set.
		    if (StringUtils.isNotBlank(item.getFacility())) {
		    	caregroupBuilder.setFacility(item.getFacility());
			}
			if (StringUtils.isNotBlank(item.getDepartment())) {
		    	caregroupBuilder.setDepartment(item.getDepartment());
			}
				
			if (StringUtils.isNotBlank(item.getShiftName())) {
						
		    	caregroupBuilder.setShiftName(item.getShiftName());
			}
			if (StringUtils.isNotBlank(item.getCaregroupName())) {
				        
			   caregroupBuilder.setCaregroupName(item.getCaregroupName());
		    }
		     
			caregroupBuilder.setCaregroupIndex(item.getCaregroupIndex());

            CaregroupOutClass.Caregroup caregroup = caregroupBuilder.build();

			caregroupList.add(caregroup);
		}
		
		
		List<DepartmentOutClass.Department> departmentList = new LinkedList<>();
		for(Department item : departments)
		{
			DepartmentOutClass.Department department = DepartmentOutClass.Department.newBuilder()
	                .setDefault(item.isDefault())
	                .setDepartment(item.getDepartment())
	                .setFacility(item.getFacility())
	                .build();
			departmentList.add(department);
		}
		
		
		EventNotificationOuterClass.EventNotificationConfig notificationConfig = EventNotificationOuterClass.EventNotificationConfig.
				newBuilder()
				.setSwitch(appSetting.preferences.getBoolean(appSetting.getKey("eventNotification_Switch"), false))
				.setEventSource(eventSource)
				.setPhysicAlarmPriority(appSetting.preferences.getInt(1, appSetting.getKey("physic_alarm_priority")))
				.setEwsAlarmPriority(appSetting.preferences.getInt(1, appSetting.getKey("ews_alarm_priority")))
				.setMointorTechAlarm(appSetting.preferences.getInt(63, appSetting.getKey("monitor_tech_alarm_priority")))
				.setVentTechAlarm(appSetting.preferences.getInt(1, appSetting.getKey("vent_tech_alarm_priority")))
				.setPumpTechAlarm(appSetting.preferences.getInt(1, appSetting.getKey("pump_alarm_priority")))
				.addAllBedinfo(bedList)
				.addAllCaregroup(caregroupList)
				.addAllDepartment(departmentList)
				.build();
		
		// Sent as class 1, function 60, type 1 through agent.query, passing this object as the
		// callback that holds onQueryTimeout and onReceived.
		int seq = protocol.getSeq();
		byte[] model = notificationConfig.toByteArray();
		ProtocolData data = new ProtocolData();
		data.setClassId(1);
		data.setFunctionId(60);
		data.setType((byte) 1);
		data.setSeq(seq);
		data.setModel(model);
		agent.query(data, this);

	}
    @Override
    public void onQueryTimeout(int seq, int cid, int fid){
        if (cid != 1) return;

        if( fid == 60)
        {
        	// Each function 60 timeout raises the counter and resends; after four resends (counter
        	// 4) the next timeout resets it to 0 and stops.
        	if(retryCount > 3)
        	{
                Log2.debug("EventManager", "Send config response 3 times ");
        		retryCount =0;
        		return;
        	}
        	retryCount++;
        	sendConfig();
        }
    }
    @Override
    public void onReceived(ProtocolData data) {
        AppSettings appSetting = AppSettings.instance;
        // While alarm guard is enabled every incoming frame is dropped, including the function 61
        // reply, so retryCount is not reset then.
        if(appSetting.isAlarmGuardEnabled()) {
            return;
        }

        int cid = data.getClassId();
        int fid = data.getFunctionId();

        if (cid != 1) {
            return;
        }

        if(fid == 61)
        {
            // A function 61 reply ends the retry cycle by resetting the counter.
            retryCount = 0;

        }
        else if(fid == 62)
        {
        	// Notifier Notify
        	EventNotification eventNotification = EventNotification.transfer((EventNotificationOuterClass.EventNotification)data.getModelObject());
    		if(eventNotification != null){
    			EventBus.getDefault().post(eventNotification);
    		}
    		// The acknowledgment reuses the incoming sequence number and is sent even when
    		// transfer returns null.
    		send((byte) 2, 1, 63, data.getSeq());
        }
        
        
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onSystemEvent(SystemEvent event) {
        AppSettings appSetting = AppSettings.instance;
        if(appSetting.isAlarmGuardEnabled()) {
            return;
        }
        // Only a SystemEvent whose type ordinal is 6 triggers a resend; delivery follows
        // ThreadMode.BACKGROUND as declared.
        if (event.type.ordinal() == 6) {
            instance.sendConfig();
        }
    }



}
