package util;

import com.alibaba.fastjson.JSON;

/**
 * Serialises settings values (users, departments, care groups, layout items) to the JSON text
 * they are stored as.
 */
public final class DepartmentJson {

    public static String toJson(Object value) {
        return JSON.toJSONString(value);
    }
}
