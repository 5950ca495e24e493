/*
 * Turns a list of AlarmItemData into ParamItem drawing units, picking the item class from each
 * entry's draw type, and keeps them in paramDrawUnits for subclasses to lay out and draw. Each
 * unit gets the view's screen density when it is built and takes the current handleStatus when it
 * is added. setHandleStatus therefore has to be called before setParamDrawUnit for new units to
 * carry that status. setAllUnitsFlag toggles showPriority on every unit already built and then
 * redraws.
 */
package com.wellania.alarmguard.view.param;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.wellania.alarmguard.manager.model.GradeAlarmHandleStatus;
import com.wellania.alarmguard.manager.model.Parameter;

import app.alarm.graphics.CircleLabelItem;
import app.alarm.graphics.CircleValueItem;
import app.alarm.graphics.ColoredValueItem;
import app.alarm.graphics.DualValueItem;
import app.alarm.graphics.HeaderItem;
import app.alarm.graphics.ParamItem;
import app.alarm.graphics.StatusIconItem;
import app.alarm.graphics.TallTextItem;
import app.alarm.graphics.TempParamUnit;
import app.alarm.graphics.TextItem;

import cell.AlarmItemData;

import util.StringUtils;

import java.util.LinkedList;
import java.util.List;

public abstract class BaseLayoutParamView extends View {

    /**
     * The Param draw units.
     */
    public final LinkedList paramDrawUnits = new LinkedList();

    /**
     * The Density.
     */
    public final float density = getContext().getResources().getDisplayMetrics().density;

    /**
     * The View width.
     */
    public int viewWidth = 0;

    /**
     * The View height.
     */
    public int viewHeight = 0;

    /**
     * The Handle status.
     */
    public GradeAlarmHandleStatus handleStatus = null;

    /**
     * Instantiates a new Layout param view.
     *
     * @param context the context
     */
    public BaseLayoutParamView(Context context) {
        super(context);
    }

    /**
     * Instantiates a new Layout param view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public BaseLayoutParamView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets handle status.
     *
     * @param handleStatus the handle status
     */
    public void setHandleStatus(GradeAlarmHandleStatus handleStatus) {
        this.handleStatus = handleStatus;
    }

    /**
     * Sets param draw unit.
     *
     * @param drawUnitDataList the draw unit data list
     */
    public void setParamDrawUnit(List<AlarmItemData> drawUnitDataList) {
        // The old units are cleared before the null check, so passing null leaves the view with no
        // units rather than with the previous ones.
        paramDrawUnits.clear();

        if (drawUnitDataList == null) {
            return;
        }

        // Each entry gives at most one unit, and units keep the order of the input list, which the
        // horizontal layout relies on.
        for (int i = 0; i < drawUnitDataList.size(); i++) {
            AlarmItemData dataUnit = drawUnitDataList.get(i);
            ParamDrawType drawType = dataUnit.drawType;
            float screenDensity = density;
            Parameter mainParameter = dataUnit.main;
            // Stays null when no case matches or when a ONE_PARAM value is empty. Such entries are
            // skipped below.
            ParamItem unit = null;

            // A switch on a null enum throws NullPointerException, so every AlarmItemData must
            // carry a draw type.
            switch (drawType) {
                case ONE_PARAM:
                    String value = mainParameter.getValue();
                    if (StringUtils.isNotEmpty(value)) {
                        // Values longer than two characters get the tall layout. For example "120"
                        // gets a TallTextItem and "98" gets a TextItem, while an empty or null
                        // value produces no unit.
                        if (value.length() > 2) {
                            unit = new TallTextItem(dataUnit, screenDensity);
                        } else {
                            unit = new TextItem(dataUnit, screenDensity);
                        }
                    }
                    break;
                case ONE_EX_PARAM:
                    unit = new TallTextItem(dataUnit, screenDensity);
                    break;
                case PI_PARAM:
                    unit = new HeaderItem(dataUnit, screenDensity);
                    break;
                case TEMP_PARAM:
                    unit = new TempParamUnit(dataUnit, screenDensity);
                    // Parsing only picks the value text size. For example "37.5" parses to 37.5,
                    // which is not above 50, so the size is scale * 32, and "abc" falls back to 0,
                    // which also gets scale * 32.
                    float temperature = 0.0f;
                    try {
                        if (mainParameter.getValue() != null) {
                            temperature = Float.valueOf(mainParameter.getValue());
                        }
                    } catch (NumberFormatException e) {
                        // Missing or non-numeric values are treated as 0.
                    }
                    // The test is strictly greater, so exactly 50 still uses the larger size.
                    if (temperature > 50) {
                        ((TempParamUnit) unit).valueTextSize = (int) (unit.scale * 22);
                    } else {
                        ((TempParamUnit) unit).valueTextSize = (int) (unit.scale * 32);
                    }
                    ((TempParamUnit) unit).unitTextSize = (int) (unit.scale * 18);
                    break;
                case IBP_PARAM:
                    unit = new DualValueItem(dataUnit, screenDensity);
                    break;
                case GCS_PARAM:
                    unit = new CircleLabelItem(dataUnit, screenDensity);
                    // centerTextPaint is a static field, so this size and colour are shared by
                    // every CircleLabelItem.
                    CircleLabelItem.centerTextPaint.setTextSize(unit.scale * 32);
                    CircleLabelItem.centerTextPaint.setColor(mainParameter.getSrcColor());
                    break;
                case ISTATUS:
                    unit = new StatusIconItem(dataUnit, screenDensity);
                    break;
                case EWS_PARAM:
                    unit = new CircleValueItem(dataUnit, screenDensity);
                    ((CircleValueItem) unit).penWidth = 4 * density;
                    // boldCenterPaint is static as well, so these settings apply to every
                    // CircleValueItem.
                    CircleValueItem.boldCenterPaint.setTextSize(unit.scale * 32);
                    CircleValueItem.boldCenterPaint.setColor(mainParameter.getSrcColor());
                    break;
                case PUMP_PARAM:
                    unit = new ColoredValueItem(dataUnit, screenDensity);
                    break;
            }

            if (unit != null) {
                // The status is copied when the unit is built, so a later setHandleStatus does not
                // reach units that already exist.
                unit.handleStatus = handleStatus;
                paramDrawUnits.add(unit);
            }
        }
    }

    /**
     * Sets {@code showPriority} on every draw unit and redraws the view.
     *
     * @param flag the flag
     */
    public final void setAllUnitsFlag(boolean flag) {
        // Each element is cast to ParamItem, so every entry in paramDrawUnits must be one.
        for (Object obj : paramDrawUnits) {
            ParamItem paramItem = (ParamItem) obj;
            paramItem.showPriority = flag;
        }
        // Requests a redraw so the new showPriority takes effect without rebuilding the units.
        invalidate();
    }
}
