/*
 * Draw types that BaseLayoutParamView switches on to choose each unit's ParamItem class.
 */
package com.wellania.alarmguard.view.param;

public enum ParamDrawType {

    ONE_PARAM,

    ONE_EX_PARAM,

    EWS_PARAM,

    TEMP_PARAM,

    IBP_PARAM,

    GCS_PARAM,

    PI_PARAM,

    PUMP_PARAM,

    ISTATUS;

    ParamDrawType() {
    }
}
