/*
 * Integer codes for a bed's connection and patient state, such as connecting, online, admitted,
 * discharged or transferred, and their combinations with offline or power-off. Values 12 to 20 are
 * unused, and network error is 21.
 */
package com.wellania.alarmguard.manager.model;

public final class BedStatus {
    public static final int UNKNOWN = 0;
    public static final int ONLINE = 2;
    public static final int OFFLINE = 3;
    public static final int CONNECTING = 1;
    
    public static final int ADMITTED = 4;
    public static final int DISCHARGED = 5;
    public static final int POWER_OFF = 6;
    public static final int TRANSFERRED = 7;
    public static final int DISCHARGED_OFFLINE = 8;
    public static final int TRANSFERRED_OFFLINE = 9;
    public static final int BedStatus_Discharged_PowerOff = 10;
    public static final int BedStatus_Transferred_PowerOff = 11;
    public static final int NETWORK_ERROR = 21;
}
