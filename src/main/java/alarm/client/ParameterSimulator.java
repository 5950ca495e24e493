/*
 * Produces fake vital-sign readings for one bed, shaped by that bed's current alarms.
 * simulateParameters sorts the alarms and lets the first alarm of each recognised tag choose an
 * out-of-range value and its priority for HR, SpO2, NIBP, Resp or T1. Any of those five that no
 * alarm claimed gets a normal-range value at priority 0. The countdown and cycle fields advance
 * across calls and feed the seed of the NIBP values, so those stay repeatable for a device until
 * the cycle changes.
 */
package alarm.client;

import com.wellania.alarmguard.network.gpb.BasisOuterClass;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Random;

public final class ParameterSimulator {
    public static final ParameterSimulator instance = new ParameterSimulator();
    /**
     * Calls left before cycle advances: the first cycle lasts three calls per bed in
     * BedRoster.beds and later ones two per bed. With an empty roster it starts at 0 and drops
     * below zero on the first call, so the zero check does not fire again until the int wraps
     * around.
     */
    public int countdown = BedRoster.beds.size() * 3;
    public int cycle = 1;

    public static BasisOuterClass.Parameter buildParameter(int alarmPriority, int color, String measure,
            int moduleId, String name, String source, boolean switchOn, int tag,
            String unit, boolean unreliable, String value) {
        // Alarm type, source colour and reset are fixed at 0, 0 and false; every other field comes
        // from the arguments, which is how NIBP callers put a timestamp into measure.
        BasisOuterClass.Parameter.Builder builder = BasisOuterClass.Parameter.newBuilder();
        builder.setAlarmPriority(alarmPriority);
        builder.setAlarmType(0);
        builder.setColor(color);
        builder.setSrcColor(0);
        builder.setMeasure(measure);
        builder.setModuleId(moduleId);
        builder.setName(name);
        builder.setReset(false);
        builder.setSource(source);
        builder.setSwitch(switchOn);
        builder.setTag(tag);
        builder.setUnit(unit);
        builder.setUnreliable(unreliable);
        builder.setValue(value);
        return (BasisOuterClass.Parameter) builder.build();
    }

    public static String randomInRange(int min, int max) {
        // The result lies in min to max - 1 because nextInt excludes its bound, so
        // randomInRange(90, 100) gives 90 to 99. max must exceed min, or nextInt throws
        // IllegalArgumentException.
        return Integer.toString(new Random().nextInt(max - min) + min);
    }

    public static int randomPercent() {
        // Returns 0 to 99; the callers' test > 90 holds for 91 to 99, about 9 calls in 100.
        return new Random().nextInt(100);
    }

    public static String seededRandomInRange(int min, int max, long seed) {
        // Same range as randomInRange, but a fresh Random built from seed returns the same number
        // for the same seed and range. This keeps a device's NIBP values fixed within one cycle.
        return Integer.toString(new Random(seed).nextInt(max - min) + min);
    }

    public final ArrayList simulateParameters(BasisOuterClass.BedInfo info, ArrayList bedAlarms,
            boolean withExtraParameters) {
        boolean highDiffuseFlag;
        boolean hrSet;
        BasisOuterClass.Parameter hr;
        boolean spo2Set;
        BasisOuterClass.Parameter spo2;
        boolean nibpSet;
        BasisOuterClass.Parameter nibp;
        boolean respSet;
        BasisOuterClass.Parameter resp;
        boolean t1Set;
        BasisOuterClass.Parameter t1;
        Iterator iterator;
        ArrayList result = new ArrayList();
        // Sorts the caller's list in place, so the order from AlarmPriorityComparator decides
        // which alarm each vital sign takes.
        Collections.sort(bedAlarms, new AlarmPriorityComparator());
        // Drawn once per call and used as the unreliable flag of all NIBP entries in this result,
        // so they are flagged together.
        if (randomPercent() > 90) {
            highDiffuseFlag = true;
        } else {
            highDiffuseFlag = false;
        }
        // Example with 4 beds: countdown starts at 12, so the twelfth call resets it to 8 and
        // moves cycle to 2; eight more calls move cycle to 3.
        this.countdown--;
        if (this.countdown == 0) {
            this.countdown = BedRoster.beds.size() * 2;
            this.cycle++;
        }
        hrSet = false;
        hr = null;
        spo2Set = false;
        spo2 = null;
        nibpSet = false;
        nibp = null;
        respSet = false;
        resp = null;
        t1Set = false;
        t1 = null;
        iterator = bedAlarms.iterator();
        // Alarms are sorted first, so the first matching alarm decides each vital sign's value
        while (iterator.hasNext()) {
            BasisOuterClass.Alarm alarm = (BasisOuterClass.Alarm) iterator.next();
            // HR tags break out to the HR code below the switch. The other recognised tags set
            // their vital inside their case and continue, and unknown tags are skipped.
            switch (alarm.getTag()) {
                case 28505:
                case 28658:
                    break;
                case 29119:
                case 28553:
                    // The *Set flags make the first matching alarm win, and later alarms for the
                    // same vital are ignored.
                    if (!nibpSet) {
                        long deviceId = info.getDeviceId();
                        if (alarm.getTag() == 29119) {
                            nibp = buildParameter(alarm.getAlarmPriority(), -1, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), 50, "NIBP", "", true, 75, "mmHg", highDiffuseFlag, seededRandomInRange(175, 185, deviceId + this.cycle));
                        } else if (alarm.getTag() == 28553) {
                            nibp = buildParameter(alarm.getAlarmPriority(), -1, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), 50, "NIBP", "", true, 75, "mmHg", highDiffuseFlag, seededRandomInRange(160, 170, deviceId + this.cycle));
                        } else {
                            nibp = (BasisOuterClass.Parameter) BasisOuterClass.Parameter.newBuilder().build();
                        }
                    }
                    nibpSet = true;
                    continue;
                case 28694:
                case 28549:
                    if (!spo2Set) {
                        if (alarm.getTag() == 28694) {
                            spo2 = buildParameter(alarm.getAlarmPriority(), -16711681, "", 30, "SpO2", "", true, 68, "%", false, randomInRange(70, 80));
                        } else if (alarm.getTag() == 28549) {
                            spo2 = buildParameter(alarm.getAlarmPriority(), -16711681, "", 30, "SpO2", "", true, 68, "%", false, randomInRange(80, 90));
                        } else {
                            spo2 = (BasisOuterClass.Parameter) BasisOuterClass.Parameter.newBuilder().build();
                        }
                    }
                    spo2Set = true;
                    continue;
                case 28562:
                    if (!respSet) {
                        if (alarm.getTag() == 28562) {
                            resp = buildParameter(alarm.getAlarmPriority(), -256, "", 60, "Resp", "", true, 474, "rpm", false, randomInRange(4, 8));
                        } else {
                            resp = (BasisOuterClass.Parameter) BasisOuterClass.Parameter.newBuilder().build();
                        }
                    }
                    respSet = true;
                    continue;
                case 28582:
                    if (!t1Set) {
                        // An alarmed T1 joins 38 to 41 with a tenths digit of 0 to 8, so it reads
                        // between 38.0 and 41.8.
                        t1 = buildParameter(alarm.getAlarmPriority(), -1, "", 90, "T1", "", true, 205, "C", false, randomInRange(38, 42) + "." + randomInRange(0, 9));
                    }
                    t1Set = true;
                    continue;
                default:
                    continue;
            }
            if (!hrSet) {
                if (alarm.getTag() == 28505) {
                    hr = buildParameter(alarm.getAlarmPriority(), -16711936, "", 120, "HR", "", true, 472, "bpm", randomPercent() > 90, randomInRange(90, 110));
                } else if (alarm.getTag() == 28658) {
                    hr = buildParameter(alarm.getAlarmPriority(), -16711936, "", 120, "HR", "", true, 472, "bpm", randomPercent() > 90, randomInRange(136, 170));
                } else {
                    hr = (BasisOuterClass.Parameter) BasisOuterClass.Parameter.newBuilder().build();
                }
            }
            hrSet = true;
        }
        // The result order is fixed whatever the alarms: HR, SpO2, NIBP tag 75, Resp, T1, then
        // NIBP tags 76 and 77 and T2. That gives 8 entries, or 16 when withExtraParameters is set.
        if (!hrSet) {
            // An unclaimed HR still has its own roughly 9% chance of being marked unreliable,
            // drawn separately from the NIBP flag.
            result.add(buildParameter(0, -16711936, "", 120, "HR", "", true, 472, "bpm", randomPercent() > 90, randomInRange(80, 150)));
        } else {
            result.add(hr);
        }
        if (!spo2Set) {
            result.add(buildParameter(0, -16711681, "", 30, "SpO2", "", true, 68, "%", false, randomInRange(90, 100)));
        } else {
            result.add(spo2);
        }
        if (!nibpSet) {
            long deviceId = info.getDeviceId();
            result.add(buildParameter(0, -1, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), 50, "NIBP", "", true, 75, "mmHg", highDiffuseFlag, seededRandomInRange(90, 150, deviceId + this.cycle)));
        } else {
            result.add(nibp);
        }
        if (!respSet) {
            result.add(buildParameter(0, -256, "", 60, "Resp", "", true, 474, "rpm", false, randomInRange(8, 30)));
        } else {
            result.add(resp);
        }
        if (!t1Set) {
            result.add(buildParameter(0, -1, "", 90, "T1", "", true, 205, "C", false, randomInRange(35, 37) + "." + randomInRange(0, 9)));
        } else {
            result.add(t1);
        }
        long deviceId3 = info.getDeviceId();
        // Tags 76 and 77 are never driven by alarms; they reuse seed deviceId + cycle with their
        // own ranges, 60 to 109 and 50 to 89.
        result.add(buildParameter(0, -1, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), 50, "NIBP", "", true, 76, "mmHg", highDiffuseFlag, seededRandomInRange(60, 110, deviceId3 + this.cycle)));
        long deviceId4 = info.getDeviceId();
        result.add(buildParameter(0, -1, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), 50, "NIBP", "", true, 77, "mmHg", highDiffuseFlag, seededRandomInRange(50, 90, deviceId4 + this.cycle)));
        result.add(buildParameter(0, -1, "", 90, "T2", "", true, 206, "C", false, randomInRange(35, 37) + "." + randomInRange(0, 9)));
        // Extras go after the eight fixed entries, all with priority 0 and switch set to false.
        if (withExtraParameters) {
            result.add(buildParameter(0, -2418660, "", 25, "Art", "", false, 80, "mmHg", false, randomInRange(120, 140)));
            result.add(buildParameter(0, -2418660, "", 25, "Art", "", false, 81, "mmHg", false, randomInRange(80, 120)));
            result.add(buildParameter(0, -2418660, "", 25, "Art", "", false, 82, "mmHg", false, randomInRange(70, 90)));
            result.add(buildParameter(0, -256, "", 110, "MAC", "", false, 244, "", false, randomInRange(95, 98)));
            result.add(buildParameter(0, -256, "", 71, "EtCO2", "Gas", false, 475, "mmHg", false, randomInRange(50, 55)));
            result.add(buildParameter(0, -256, "", 72, "FiCO2", "Gas", false, 476, "mmHg", false, randomInRange(1, 4)));
            result.add(buildParameter(0, -16711936, "", 10, "PVCs", "", false, 2, "/min", false, randomInRange(1, 3)));
            result.add(buildParameter(0, -16711681, "", 25, "CVP", "", false, 349, "", false, randomInRange(8, 12)));
        }
        return result;
    }
}
