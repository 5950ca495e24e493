/*
 * Three constants that tag parameter data as real-time, pushed or historical.
 */
package com.wellania.alarmguard.manager.pdu;

public enum ParamDataType {
    /**
     * 实时数据类型
     */
    REAL_DATA,
    /**
     * 推送数据类型
     */
    PUSHED_DATA,
    /**
     * 历史数据
     */
    HISTORY_DATA
}
