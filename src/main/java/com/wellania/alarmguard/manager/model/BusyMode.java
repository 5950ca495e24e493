/*
 * Integer codes for busy and idle status, valued 1 and 2.
 */
package com.wellania.alarmguard.manager.model;

public class BusyMode {
    public static final int BUSY_STATUS = 1;
    public static final int IDLE_STATUS = 2;
}
