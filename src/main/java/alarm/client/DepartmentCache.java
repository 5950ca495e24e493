package alarm.client;

import com.wellania.alarmguard.network.gpb.DepartmentOutClass;

import java.util.ArrayList;
import java.util.List;

/**
 * The departments the demo server answers 1/15 with: the three departments of BedRoster.beds, in
 * roster order, with no facility and none marked default (DemoDataSeeder stores ICU and CCU the
 * same way, so they stay valid after the department reply).
 */
public final class DepartmentCache {
    public static final DepartmentCache INSTANCE = new DepartmentCache();

    public final List<DepartmentOutClass.Department> departments = new ArrayList<>();

    private DepartmentCache() {
        departments.add(buildDepartment("CCU"));
        departments.add(buildDepartment("ICU"));
        departments.add(buildDepartment("PICU"));
    }

    public static DepartmentOutClass.Department buildDepartment(String department) {
        return DepartmentOutClass.Department.newBuilder().setFacility("").setDepartment(department).setDefault(false).build();
    }
}
