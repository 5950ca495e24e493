package params;

import com.wellania.alarmguard.manager.model.BedInfo;
import com.wellania.alarmguard.manager.model.Parameter;
import com.wellania.alarmguard.manager.pdu.ParamDataType;
import com.wellania.alarmguard.view.param.ParamDrawType;

import app.store.ParamStore;
import cell.AlarmItemData;
import util.StringUtils;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Turns the parameters the server sends for a bed into the cells of its parameter strip
 * (HorizonLayoutParamView). type says where the values come from; store is the parameter cache
 * the screens reset, which nothing reads.
 */
public final class ParamDataSource {
    public final ParamDataType type;
    public final ParamStore store = new ParamStore();

    public ParamDataSource(ParamDataType type) {
        this.type = type;
    }

    /**
     * One cell per parameter, in the order received, except that the three values of a pressure
     * (the server sends them as three parameters of one name, e.g. NIBP systolic, diastolic and
     * mean) share one IBP_PARAM cell, placed where the first of them came.
     */
    public List<AlarmItemData> buildParamUnits(List<Parameter> params, BedInfo bed) {
        LinkedHashMap<String, List<Parameter>> byName = new LinkedHashMap<>();
        for (Parameter parameter : params) {
            byName.computeIfAbsent(parameter.getName(), name -> new LinkedList<>()).add(parameter);
        }
        List<AlarmItemData> units = new LinkedList<>();
        for (List<Parameter> group : byName.values()) {
            if (group.size() == 3) {
                AlarmItemData unit = new AlarmItemData(ParamDrawType.IBP_PARAM, group.get(0));
                unit.subA = group.get(1);
                unit.subB = group.get(2);
                units.add(unit);
                continue;
            }
            for (Parameter parameter : group) {
                units.add(new AlarmItemData(drawTypeOf(parameter), parameter));
            }
        }
        return units;
    }

    /**
     * A parameter with a source (e.g. EtCO2 from "Gas") gets the cell that shows the source as its
     * label; a temperature the temperature cell; any other the plain value cell.
     */
    public static ParamDrawType drawTypeOf(Parameter parameter) {
        if (StringUtils.isNotEmpty(parameter.getSource())) {
            return ParamDrawType.PI_PARAM;
        }
        String unit = parameter.getUnit();
        if ("C".equals(unit) || "F".equals(unit) || "\u2103".equals(unit) || "\u2109".equals(unit)) {
            return ParamDrawType.TEMP_PARAM;
        }
        return ParamDrawType.ONE_PARAM;
    }
}
