/*
 * Tests the alarm model types: a serialized GradeAlarmReq is parsed and turned into a GradeAlarm,
 * Alarm.compare orders a list, and DeviceId text and numeric forms are converted both ways. The
 * tests share no state; each builds its own input, and the alarm helper fixes every constructor
 * argument except the few a test varies.
 */
package com.wellania.alarmguard.manager.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellania.alarmguard.network.gpb.AlarmOuterClass;
import com.wellania.alarmguard.network.gpb.BasisOuterClass;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The protocol and model layer: what a pushed alarm becomes, and how alarms are ordered. */
public class ModelTest {

    /**
     * Only tag, type, priority and time differ between alarms made here, so those are the only
     * values that can tell two of them apart when they are sorted.
     */
    private static Alarm alarm(int tag, int type, int priority, String dateTime) {
        // The tag is passed in both the third and the sixth constructor position.
        return new Alarm(7, "guid", tag, "text", dateTime, tag, type, priority, 0, 0, 2, false, 1);
    }

    @Test
    public void pushedGradeAlarmBytesBecomeTheModel() throws Exception {
        // The request is built and serialized to bytes, then parsed back, so the model is made
        // from what would arrive on the wire rather than from the builder object.
        byte[] wire = AlarmOuterClass.GradeAlarmReq.newBuilder()
                .setAction(3)
                .setBedInfo(BasisOuterClass.BedInfo.newBuilder().setDeviceId(0x0102).setFacility("F")
                        .setDepartment("ICU").setRoomNo("1").setBedNo("05"))
                .setAlarm(BasisOuterClass.Alarm.newBuilder().setDeviceId(0x0102).setTag(29670).setAlarmPriority(2)
                        .setDateTime("2026-12-01 10:00:00").setTick(99))
                .build().toByteArray();

        GradeAlarm gradeAlarm = GradeAlarm.transfer(AlarmOuterClass.GradeAlarmReq.parseFrom(wire));

        // Action 3 must yield the accept and forward actions and must not yield the confirm
        // action.
        assertTrue(gradeAlarm.hasAcceptAction() && gradeAlarm.hasForwardAction() && !gradeAlarm.hasConfirmAction());
        // Device id 0x0102 prints as eight two-digit hex groups, with the six leading groups zero.
        assertEquals("00-00-00-00-00-00-01-02", new DeviceId(gradeAlarm.getBedInfo().getDeviceId()).toString());
        // The facility "F" and department "ICU" come back lowercased as "f" and "icu", while room
        // "1" and bed "05" stay as sent; every other field is expected to be zero, empty, false or
        // null.
        assertEquals(new BedInfo(0, 0, "", "", "", "", "f", "icu", "1", "05", "", 0, 0, "", false, 0, 0, "", 0, null),
                gradeAlarm.getBedInfo());
        // tag 29670 is always shown at priority 4, whatever the device sends
        assertEquals(4, gradeAlarm.getAlarm().getAlarmPriority());
        // The expected alarm is built from just the device id, tag and tick that were set on the
        // wire.
        assertEquals(new Alarm(0x0102, 29670, 99), gradeAlarm.getAlarm());
    }

    @Test
    public void alarmsSortByPriorityThenTechnicalThenNewestFirst() {
        // old and newer share type and priority, so only their times can order them.
        Alarm old = alarm(1, AlarmType.PHYSIOLOGY, 3, "2026-10-01 10:00:00");
        Alarm newer = alarm(2, AlarmType.PHYSIOLOGY, 3, "2026-12-01 10:00:00");
        Alarm high = alarm(4, AlarmType.PHYSIOLOGY, 4, "2026-01-01 10:00:00");
        // technical has the same priority as old and newer and the earliest time of all, but it is
        // still expected ahead of both.
        Alarm technical = alarm(5, AlarmType.TECHNOLOGY, 3, "2026-01-01 10:00:00");
        List<Alarm> alarms = new ArrayList<>(Arrays.asList(old, technical, newer, high));

        // The input order old, technical, newer, high is sorted to high (priority 4), then
        // technical, then newer before old.
        alarms.sort(Alarm::compare);

        assertEquals(Arrays.asList(high, technical, newer, old), alarms);
        // A negative result means the first argument sorts earlier; here the later time wins.
        assertTrue(Alarm.compare(newer, old) < 0);
    }

    @Test
    public void deviceIdTextReadsBackToTheSameId() {
        // Text is parsed case-insensitively: the mixed "0a-0B-0c-0D" groups give the same number
        // as uppercase would.
        assertEquals(0x0A0B0C0D01020304L, new DeviceId("0a-0B-0c-0D-01-02-03-04").toInt64());
        // Formatting always writes uppercase hex, so the text only matches the input of the line
        // above when it is compared after uppercasing.
        assertEquals("0A-0B-0C-0D-01-02-03-04", new DeviceId(0x0A0B0C0D01020304L).toString());
    }
}
