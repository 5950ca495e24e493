/*
 * Seeds a demo ward when no beds have been selected yet, and then sends a request built by
 * NorvaRiaManager through the ProtocolClient in every case. The seeding branch runs only when
 * AppSettings.getSelectedBeds throws NullException. It stores two departments as JSON under the
 * "myDepartments" key, stores six beds, and then refreshes AlarmRepository and AlarmCache. When
 * beds already exist nothing is written and only the request is sent.
 */
package alarm.client;

import com.wellania.alarmguard.manager.config.NullException;
import com.wellania.alarmguard.manager.model.BedInfo;
import com.wellania.alarmguard.manager.model.Department;
import com.wellania.alarmguard.manager.model.PatientRankStatus;
import com.wellania.alarmguard.network.gpb.BasisOuterClass;
import com.wellania.alarmguard.network.gpb.EventNotificationOuterClass;
import com.wellania.alarmguard.network.gpb.NorvaRiaOutClass;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import util.DepartmentJson;

import app.alarm.sync.NorvaRiaManager;
import app.alarm.sync.ProtocolClient;

import alarm.cache.AlarmCache;
import alarm.cache.AlarmRepository;
import alarm.cache.AppSettings;

public final class DemoDataSeeder {
    public static final DemoDataSeeder instance = new DemoDataSeeder();
    public boolean seeded = false;
    public boolean verbose;
    public String unitName;
    public boolean autoAck;
    public boolean trendsVisible;
    public EventNotificationOuterClass.EventNotificationConfig.EventSource eventSource;
    public boolean alarmsPaused;
    public boolean showAlerts;
    public boolean soundEnabled;
    public boolean silenced;
    public boolean busyMode;
    public List bedList = new ArrayList();
    public ArrayList<BasisOuterClass.Alarm> departmentList = new ArrayList<>();
    public ArrayList alarmHistory = new ArrayList();

    public static void seedDemoData() {
        AppSettings settings = AppSettings.instance;
        try {
            // Called only for its exception: the returned list is discarded, and a NullException
            // is the signal that the demo data must be written.
            settings.getSelectedBeds();
        } catch (NullException noBeds) {
            LinkedList departments = new LinkedList();
            departments.add(new Department("", "ICU", false));
            departments.add(new Department("", "CCU", false));
            String departmentsJson = DepartmentJson.toJson(departments);
            // Departments are saved before the beds, as the JSON string from DepartmentJson under
            // the key that getKey("myDepartments") returns.
            settings.preferences.putString(settings.getKey("myDepartments"), departmentsJson);
            LinkedList beds = new LinkedList();
            // Six beds: three CCU beds in Room No.1 and three ICU beds in Room No.2, all in
            // Group1. Besides ids, names and bed numbers, they differ only in one integer argument
            // (1, 1, 0, 0, 0, 1) and the last PatientRankStatus value, which runs from 1 to 6.
            beds.add(new BedInfo(
                    111L, 100001L, "000001", "Carol", "", "", "",
                    "CCU", "Room No.1", "Bed No.1", "Group1",
                    2, 28, "", false, 1, 1, "", 0,
                    new PatientRankStatus(0, 0, 0, 1L)));
            beds.add(new BedInfo(
                    111L, 100002L, "000002", "Malcolm", "", "", "",
                    "CCU", "Room No.1", "Bed No.2", "Group1",
                    2, 28, "", false, 1, 1, "", 0,
                    new PatientRankStatus(0, 0, 0, 2L)));
            beds.add(new BedInfo(
                    111L, 100003L, "000003", "Joan", "", "", "",
                    "CCU", "Room No.1", "Bed No.3", "Group1",
                    2, 28, "", false, 1, 0, "", 0,
                    new PatientRankStatus(0, 0, 0, 3L)));
            beds.add(new BedInfo(
                    111L, 100004L, "000004", "Ross", "", "", "",
                    "ICU", "Room No.2", "Bed No.1", "Group1",
                    2, 28, "", false, 1, 0, "", 0,
                    new PatientRankStatus(0, 0, 0, 4L)));
            beds.add(new BedInfo(
                    111L, 100005L, "000005", "Julie", "", "", "",
                    "ICU", "Room No.2", "Bed No.2", "Group1",
                    2, 28, "", false, 1, 0, "", 0,
                    new PatientRankStatus(0, 0, 0, 5L)));
            beds.add(new BedInfo(
                    111L, 100006L, "000006", "Gloria", "", "", "",
                    "ICU", "Room No.2", "Bed No.3", "Group1",
                    2, 28, "", false, 1, 1, "", 0,
                    new PatientRankStatus(0, 0, 0, 6L)));
            settings.setSelectedBeds(beds);
            // These refresh calls come after setSelectedBeds, so anything they read from the
            // settings already includes the seeded beds.
            AlarmRepository.getInstance().reload();
            AlarmCache.getInstance().loadBeds();
        }
        ProtocolClient client = NorvaRiaManager.INSTANCE;
        // Runs whether or not seeding happened; the built request is serialized with toByteArray
        // and sent with the value of client.protocol.getSeq().
        NorvaRiaOutClass.NorvaRiaReq.Builder builder = NorvaRiaManager.buildNorvaRiaRequest();
        client.queryWithData(1, 52, client.protocol.getSeq(),
                ((NorvaRiaOutClass.NorvaRiaReq) builder.build()).toByteArray());
    }
}
