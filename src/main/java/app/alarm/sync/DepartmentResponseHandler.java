/*
 * Requests the department list and the user's own departments, then applies the replies. A
 * function 16 reply replaces the stored department list and prunes each selection that no longer
 * matches it: selected departments, caregroups in the grouper and cached beds, each saved back to
 * settings; it then pushes the new configuration and posts a DataEvent. A function 67 reply stores
 * the user's departments and marks matching entries of the stored list as selected.
 */
package app.alarm.sync;

import alarm.cache.AlarmCache;
import alarm.cache.AlarmRepository;
import alarm.cache.AppSettings;
import alarm.cache.BedListGrouper;
import com.wellania.alarmguard.manager.model.BedInfo;
import com.wellania.alarmguard.manager.model.Caregroup;
import com.wellania.alarmguard.manager.model.Department;
import com.wellania.alarmguard.network.ProtocolData;
import com.wellania.alarmguard.network.gpb.DepartmentOutClass;
import events.DataEvent;
import util.DepartmentJson;
import util.StringUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

//科室查询

public final class DepartmentResponseHandler extends ProtocolClient {


    public final static DepartmentResponseHandler instance;


    static {
        DepartmentResponseHandler handler = new DepartmentResponseHandler();
        instance = handler;
    }


    /**
     * Sends both queries back to back, each tagged with a value from protocol.getSeq(); their
     * replies arrive in onReceived as functions 16 and 67.
     */
    public final void requestSync() {

        query(1, 15, protocol.getSeq());

        query(1, 66, protocol.getSeq());
    }


    @Override
    public void onReceived(ProtocolData data) {

        int cid = data.getClassId();
        int fid = data.getFunctionId();

        if (cid != 1) {
            return;
        }


        if( fid == 16)
        {
            // 查询科室响应
            DepartmentOutClass.DepartmentRes departmentRes = (DepartmentOutClass.DepartmentRes)data.getModelObject();
            List<Department> queryRes = Department.tranfer(departmentRes);
            AlarmRepository repository = AlarmRepository.getInstance();
            repository.departments = queryRes;

            //Clear invalid selected in memory
            AlarmRepository alarmRepository= AlarmRepository.getInstance();
            // Relies on Department equality: a selected department survives only if an equal one
            // is in the new list.
            Iterator<Department> iterator = alarmRepository.myDepartments.iterator();
            while (iterator.hasNext()){
                Department item = iterator.next();
                if(!queryRes.contains(item)){
                    iterator.remove();
                }
            }

            //Clear invalid selected in config
            AppSettings appSettings = AppSettings.instance;
            // Saves a copy of the pruned selection as JSON under the name from getKey, so the
            // stored setting matches memory.
            List <Department> myDepartments = new LinkedList<Department>(alarmRepository.myDepartments);
            String strMyDepartments = DepartmentJson.toJson(myDepartments);
            String key = appSettings.getKey("myDepartments");
            appSettings.preferences.putString(key, strMyDepartments);


            //Remove invalid department in caregroup
            BedListGrouper grouper = BedListGrouper.getInstance();
            // Names are keyed as facility plus department, lowercased, so "North" and "ICU" become
            // "northicu" and matching ignores case.
            HashSet<String> validDeptName = new HashSet<>();
            for(Department dept : queryRes)
            {
                validDeptName.add((dept.getFacility()+dept.getDepartment()).toLowerCase());
            }

            Iterator<Caregroup> caregroupIterator = grouper.lastAlarmBeds.iterator();
            while(caregroupIterator.hasNext()){
                Caregroup cg = caregroupIterator.next();
                String deptName = (cg.getFacility()+cg.getDepartment()).toLowerCase();
                if (!validDeptName.contains(deptName))
                {
                    caregroupIterator.remove();
                }
            }
            List<Caregroup> myCaregroups = new LinkedList<>(grouper.lastAlarmBeds);
            String strMyCaregrourps = DepartmentJson.toJson(myCaregroups);
            key = appSettings.getKey("myCaregroups");
            appSettings.preferences.putString(key, strMyCaregrourps);


            // Remove invalid department
            AlarmCache alarmCache = AlarmCache.getInstance();
            // The set is reused for beds, and default departments also add their bare department
            // name; a bed with an empty facility and department "ICU" yields "icu" and is kept
            // only if a default ICU department exists.
            validDeptName.clear();
            for(Department dept : queryRes)
            {
                if(dept.isDefault()){
                    validDeptName.add(dept.getDepartment().toLowerCase());
                    validDeptName.add((dept.getFacility()+dept.getDepartment()).toLowerCase());
                }
                else {
                    validDeptName.add((dept.getFacility()+dept.getDepartment()).toLowerCase());
                }
            }

            Iterator<BedInfo> bedInfoIterator = ((LinkedHashSet<BedInfo>) alarmCache.data).iterator();
            while(bedInfoIterator.hasNext()){
                BedInfo bi = bedInfoIterator.next();
                String deptName = (bi.getFacility()+bi.getDepartment()).toLowerCase();
                if (!validDeptName.contains(deptName))
                {
                    bedInfoIterator.remove();
                }
            }

            // Selected beds are stored before the branch below because sendConfig, in bed
            // selection mode, reads them back through getSelectedBeds.
            appSettings.setSelectedBeds(new LinkedList<>((LinkedHashSet<BedInfo>) alarmCache.data));
            if (!appSettings.isAlarmGuardEnabled()) {
                EventNotificationManager.instance.sendConfig();
            } else {
                AlarmManager2.instance.requestNorvaRiaParams();
            }


            // Subscribers are notified last, after repository, settings and caches already reflect
            // the new list.
            DataEvent event = new DataEvent(cid, fid, queryRes);
            EventBus.getDefault().post(event);
        }
        else if(fid == 67)
        {
            //个人科室信息查询响应
            DepartmentOutClass.UserBelongToDepartmentRes userBelongToDepartmentRes = (DepartmentOutClass.UserBelongToDepartmentRes)data.getModelObject();
            List<Department> queryRes = Department.tranfer(userBelongToDepartmentRes);
            AlarmRepository repository = AlarmRepository.getInstance();
            repository.userDepartments = queryRes;

            // For each user department, every stored department of the same facility
            // (case-insensitive) is selected; an empty user department selects the whole facility,
            // so facility A with "" selects all of A while A with "ICU" selects only A's ICU.
            for(Department userDepartment: queryRes)
            {
                // Matching uses repository.departments as last written by a function 16 reply.
                for(Department department: repository.departments)
                {
                    if(StringUtils.equalsIgnoreCase(department.getFacility(), userDepartment.getFacility()))
                    {
                        if (!userDepartment.getDepartment().isEmpty() && !StringUtils.equalsIgnoreCase(department.getDepartment(), userDepartment.getDepartment())) {
                            continue;
                        }

                        repository.setSelected(department, true);

                    }
                }
            }
        }

    }
}
