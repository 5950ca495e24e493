package cell;

import com.wellania.alarmguard.manager.model.Parameter;
import com.wellania.alarmguard.view.param.ParamDrawType;

/**
 * One cell of a parameter strip: how it is drawn and the parameters it shows. main is always set;
 * subA and subB only for the three-value cells (IBP_PARAM), and customName, when set, replaces
 * main's name in the header.
 */
public class AlarmItemData {
    public ParamDrawType drawType;
    public Parameter main;
    public Parameter subA;
    public Parameter subB;
    public String customName;

    public AlarmItemData(ParamDrawType drawType, Parameter main) {
        this.drawType = drawType;
        this.main = main;
    }
}
