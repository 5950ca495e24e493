package alarm.cache;

import com.wellania.alarmguard.manager.config.NullException;
import com.wellania.alarmguard.manager.model.Department;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import util.DepartmentJson;

/**
 * The departments of this session: every department the server knows (departments, reply 1/16),
 * the ones the user belongs to (userDepartments, reply 1/67) and the ones chosen for this user
 * (myDepartments, stored under the user's "myDepartments" key).
 */
public final class AlarmRepository {
    public static volatile AlarmRepository instance;

    public List<Department> departments = new LinkedList<>();
    public List<Department> userDepartments = new LinkedList<>();
    public HashSet<Department> myDepartments = new HashSet<>();

    public static AlarmRepository getInstance() {
        if (instance == null) {
            synchronized (AlarmRepository.class) {
                if (instance == null) {
                    AlarmRepository repository = new AlarmRepository();
                    repository.reload();
                    instance = repository;
                }
            }
        }
        return instance;
    }

    /**
     * Reads the chosen departments back from the settings. A NullException leaves the set empty.
     */
    public void reload() {
        myDepartments = new HashSet<>();
        try {
            myDepartments.addAll(AppSettings.instance.getDepartments());
        } catch (NullException e) {
        }
    }

    /**
     * Starts a new session: the server's lists are forgotten and the chosen departments are read
     * again for the user now logged in.
     */
    public void reset() {
        departments = new LinkedList<>();
        userDepartments = new LinkedList<>();
        reload();
    }

    /**
     * Adds or removes the department from the chosen set and stores the set.
     */
    public void setSelected(Department department, boolean selected) {
        if (selected) {
            myDepartments.add(department);
        } else {
            myDepartments.remove(department);
        }
        AppSettings settings = AppSettings.instance;
        settings.preferences.putString(settings.getKey("myDepartments"),
                DepartmentJson.toJson(new LinkedList<>(myDepartments)));
    }
}
