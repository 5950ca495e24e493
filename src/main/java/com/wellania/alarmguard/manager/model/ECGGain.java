/*
 * Integer codes for the ECG display gain: unknown, automatic, and fixed steps from 0.125 to 4
 * centimetres per millivolt, numbered 2 to 8 in ascending gain.
 */
package com.wellania.alarmguard.manager.model;

public class ECGGain {
    public static final int ECGGain_Unknown = 0;
    public static final int ECGGain_Auto = 1;
    public static final int ECGGain_CentimeterPerMillivolt_0pt125 = 2;
    public static final int ECGGain_CentimeterPerMillivolt_0pt25 = 3;
    public static final int ECGGain_CentimeterPerMillivolt_0pt5 = 4;
    public static final int ECGGain_CentimeterPerMillivolt_1 = 5;
    public static final int ECGGain_CentimeterPerMillivolt_2 = 6;
    public static final int ECGGain_CentimeterPerMillivolt_3 = 7;
    public static final int ECGGain_CentimeterPerMillivolt_4 = 8;
}
