/*
 * Holds a fixed roster of nine beds, built once when the class loads, and looks beds up by device
 * id. There are three beds each in CCU (Room No.1), ICU (Room No.2) and PICU (Room No.3). buildBed
 * maps its positional arguments onto a BedInfo builder. findBed scans the list and returns the
 * first match, or an empty BedInfo, so callers never receive null. Everything is static, and the
 * abstract class is never instantiated here.
 */
package alarm.client;

import com.wellania.alarmguard.network.gpb.BasisOuterClass;

import java.util.ArrayList;

public abstract class BedRoster {
    /**
     * Device ids run from 100001 to 100009 without repeats, so findBed matches at most one bed.
     * Bed numbers repeat in each department, so bedNo alone does not identify a bed. Only devices
     * 100001, 100002 and 100006 have assignType 1.
     */
    public static final ArrayList<BasisOuterClass.BedInfo> beds = new ArrayList<>();

    static {
        beds.add(buildBed(BasisOuterClass.BedInfo.AlarmIconType.None, "Bed No.1", 2, "Group1", "CCU",
                100001, "Patient1", "", "000001", "Room No.1", false, 1));
        beds.add(buildBed(BasisOuterClass.BedInfo.AlarmIconType.None, "Bed No.2", 2, "Group1", "CCU",
                100002, "Patient2", "", "000002", "Room No.1", false, 1));
        beds.add(buildBed(BasisOuterClass.BedInfo.AlarmIconType.None, "Bed No.3", 2, "Group1", "CCU",
                100003, "Patient3", "", "000003", "Room No.1", false, 0));
        beds.add(buildBed(BasisOuterClass.BedInfo.AlarmIconType.None, "Bed No.1", 2, "Group1", "ICU",
                100004, "Patient4", "", "000004", "Room No.2", false, 0));
        beds.add(buildBed(BasisOuterClass.BedInfo.AlarmIconType.None, "Bed No.2", 2, "Group1", "ICU",
                100005, "Patient5", "", "000005", "Room No.2", false, 0));
        beds.add(buildBed(BasisOuterClass.BedInfo.AlarmIconType.None, "Bed No.3", 2, "Group1", "ICU",
                100006, "Patient6", "", "000006", "Room No.2", false, 1));
        beds.add(buildBed(BasisOuterClass.BedInfo.AlarmIconType.None, "Bed No.1", 2, "Group1", "PICU",
                100007, "Patient7", "", "000007", "Room No.3", false, 0));
        beds.add(buildBed(BasisOuterClass.BedInfo.AlarmIconType.None, "Bed No.2", 2, "Group1", "PICU",
                100008, "Patient8", "", "000008", "Room No.3", false, 0));
        beds.add(buildBed(BasisOuterClass.BedInfo.AlarmIconType.None, "Bed No.3", 2, "Group1", "PICU",
                100009, "Patient9", "", "000009", "Room No.3", false, 0));
    }

    /**
     * All twelve arguments are positional, and several are adjacent Strings, so swapping two of
     * them still compiles but fills the wrong fields.
     */
    public static BasisOuterClass.BedInfo buildBed(BasisOuterClass.BedInfo.AlarmIconType iconType, String bedNo, int bedStaus,
                                                   String caregroup, String department, long deviceId, String firstName,
                                                   String lastName, String patientGuid, String roomNo, boolean standby, int assignType) {
        return BasisOuterClass.BedInfo.newBuilder().setAlarmIconType(iconType).setBedNo(bedNo).setBedStaus(bedStaus)
                .setCaregroup(caregroup).setDepartment(department).setDeviceId(deviceId).setFirstName(firstName)
                .setLastName(lastName).setPatientGuid(patientGuid).setRoomNo(roomNo).setStandby(standby).setAssignType(assignType).build();
    }

    /**
     * The boxed deviceId is unboxed for the == comparison against the primitive getter, so values
     * are compared rather than references. A null argument throws NullPointerException at the
     * first element. The orElse fallback is built on every call, even when a match is found.
     */
    public static BasisOuterClass.BedInfo findBed(Long deviceId) {
        return beds.stream()
                .filter(item -> item.getDeviceId() == deviceId)
                .findFirst()
                .orElse(BasisOuterClass.BedInfo.newBuilder().build());
    }
}
