/*
 * Holds the bed list for the requested departments and the set of beds with alarms.
 * requestBedInfos clears the stored response and sends the request. onReceived stores the class 1,
 * function 20 response and posts an event. After that, getBedInfos builds the grouped list through
 * the BedListGrouper, which resetBedInfo replaces.
 */
package app.alarm.sync;

import com.wellania.alarmguard.manager.model.BedInfoRes;
import com.wellania.alarmguard.manager.model.Department;
import com.wellania.alarmguard.network.ProtocolData;
import com.wellania.alarmguard.network.gpb.BedInfoOutClass;
import com.wellania.alarmguard.network.gpb.DepartmentOutClass;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import alarm.cache.AlarmCache;
import alarm.cache.BedListGrouper;
import events.DataEvent;

public final class BedInfoManager extends ProtocolClient {
    public static final BedInfoManager instance;

    /**
     * Builds the grouped list; resetBedInfo swaps in a new one with an empty lastAlarmBeds set.
     */
    public BedListGrouper bedInfoCache;
    public BedInfoRes bedInfoRes;
    public HashSet alarmBedInfos;

    static {
        BedInfoManager manager = new BedInfoManager();
        manager.alarmBedInfos = new HashSet();
        // resetBedInfo also calls AlarmCache.getInstance().
        manager.resetBedInfo();
        instance = manager;
    }

    public synchronized LinkedList getBedInfos() {
        // Null means no response has been stored since the last request or reset.
        return this.bedInfoRes == null ? null : this.bedInfoCache.buildGroupedBeds(this.bedInfoRes);
    }

    public synchronized void resetBedInfo() {
        this.bedInfoRes = null;
        BedListGrouper cache = new BedListGrouper();
        cache.lastAlarmBeds = new HashSet();
        AlarmCache.getInstance();
        this.bedInfoCache = cache;
    }

    public void requestBedInfos(List departments) {
        BedInfoOutClass.BedInfoReq.Builder builder = BedInfoOutClass.BedInfoReq.newBuilder();
        Iterator it = departments.iterator();

        while(it.hasNext()) {
            Department department = (Department) it.next();
            // Each department is copied field by field into its protobuf form; an empty list sends
            // a request with no departments.
            DepartmentOutClass.Department dpt = (DepartmentOutClass.Department) DepartmentOutClass.Department.newBuilder().setDefault(department.isDefault()).setDepartment(department.getDepartment()).setFacility(department.getFacility()).build();
            builder.addDepartment(dpt);
        }

        // Clearing first makes getBedInfos return null until the new response arrives, instead of
        // the list for the previous departments.
        this.bedInfoRes = null;
        int seq = this.protocol.getSeq();
        this.queryWithData(1, 19, seq, ((BedInfoOutClass.BedInfoReq) builder.build()).toByteArray());
    }

    @Override
    public void onReceived(ProtocolData data) {
        int classId = data.getClassId();
        int functionId = data.getFunctionId();
        if (classId == 1 && functionId == 20) {
            BedInfoRes obj = BedInfoRes.transfer((BedInfoOutClass.BedInfoRes)data.getModelObject());
            synchronized(this) {
                this.bedInfoRes = obj;
                this.alarmBedInfos.clear();
                // The alarm bed set is replaced, not merged, so beds missing from this response
                // drop out.
                this.alarmBedInfos.addAll(obj.getAlarmBedInfos());
            }

            EventBus.getDefault().post(new DataEvent(classId, functionId, null));
        }
    }

}
