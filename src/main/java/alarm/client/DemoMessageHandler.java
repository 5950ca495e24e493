/*
 * Builds the reply ProtocolData for each request in a demo mode of the client protocol, from fixed
 * data and shared in-memory state. Each handler parses the request model where it needs one and
 * sets a fixed function id. It copies the request's sequence number, and most handlers also copy
 * its class id. The static handlers answer from fixed values, the bed roster, the department cache
 * and the app settings, while the instance handlers read and change the seeder state reached
 * through INSTANCE. That state ties the calls together: handleAuthCode must run before handleLogin
 * can succeed, a successful login is then reported by handleHandShake, the handshake's app type
 * steers handleNorvaRia, and nextPendingAlarm drains the pending alarm list that
 * handleGradeAlarmOp and handleNorvaRiaData search, with both alarm paths appending to the history
 * returned by handleAlarmHistory.
 */
package alarm.client;

import com.google.protobuf.InvalidProtocolBufferException;
import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.manager.config.NullException;
import com.wellania.alarmguard.manager.model.BedInfo;
import com.wellania.alarmguard.network.AMSProtocol;
import com.wellania.alarmguard.network.ProtocolData;
import com.wellania.alarmguard.network.gpb.AccountOuterClass;
import com.wellania.alarmguard.network.gpb.AlarmOuterClass;
import com.wellania.alarmguard.network.gpb.BasisOuterClass;
import com.wellania.alarmguard.network.gpb.BedInfoOutClass;
import com.wellania.alarmguard.network.gpb.BedLayoutOutClass;
import com.wellania.alarmguard.network.gpb.DepartmentOutClass;
import com.wellania.alarmguard.network.gpb.EventNotificationOuterClass;
import com.wellania.alarmguard.network.gpb.HandShakeOuterClass;
import com.wellania.alarmguard.network.gpb.LoginOuterClass;
import com.wellania.alarmguard.network.gpb.NorvaRiaOutClass;
import com.wellania.alarmguard.network.gpb.SystemConfigOuterClass;
import com.wellania.alarmguard.network.gpb.ViewBedOutClass;

import alarm.cache.AppSettings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * DemoMessageHandler — builds the reply ProtocolData objects for incoming
 * demo requests from the in-memory demo state.
 */
public final class DemoMessageHandler {

    /**
     * INSTANCE is created once, in the static block. Its state always starts as the shared
     * DemoDataSeeder.instance, so every instance handler reads and writes the same demo state.
     */
    public static final DemoMessageHandler INSTANCE;
    /**
     * Shared seeder read and written by the instance handlers: unitName holds the last auth code,
     * verbose the handshake's app type result, showAlerts the login flag, busyMode the busy
     * setting, departmentList the pending alarms, alarmHistory the accumulated history and bedList
     * the last multi-bed result. The four flags alarmsPaused, autoAck, trendsVisible and silenced
     * gate buildEventNotification. Being public and non-final, it can be reassigned, while
     * handleLogin and handleNorvaRia keep reading DemoDataSeeder.instance directly.
     */
    public DemoDataSeeder state;

    static {
        // Built inside the static block so INSTANCE is never visible before its state is assigned.
        DemoMessageHandler handler = new DemoMessageHandler();
        // state must point at the same seeder object that handleLogin and handleNorvaRia read
        // directly. If it pointed elsewhere, the auth code stored by handleAuthCode and the
        // verbose flag set by handleHandShake would not be seen by those checks.
        handler.state = DemoDataSeeder.instance;
        INSTANCE = handler;
    }

    // One entry (id, name) of a bed layout model
    private static BedLayoutOutClass.SortItem sortItem(int id, String name) {
        return BedLayoutOutClass.SortItem.newBuilder().setId(id).setName(name).build();
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Bed view layout (22), or the demo data reply (59) once the layout is seeded
    // ─────────────────────────────────────────────────────────────────────────

    public static ProtocolData handleBedLayout(ProtocolData data, boolean layoutSeeded) {
        // A fresh reply per call; nothing from earlier replies is reused.
        ProtocolData reply = new ProtocolData();

        // The caller decides through layoutSeeded which of two different messages this function
        // returns: the full bed layout tree with function id 22, or the demo data with function id
        // 59.
        if (!layoutSeeded) {
            reply.setFunctionId(22);

            // build monitor param list
            BedLayoutOutClass.BedLayoutRes layout = BedLayoutOutClass.BedLayoutRes.newBuilder()
                    .addMonitorParam(BedLayoutOutClass.Model.newBuilder().setName("ECG")
                            .addItem(sortItem(10, "Arrhythmia"))
                            .addItem(sortItem(120, "ECG"))
                            .addItem(sortItem(130, "ST"))
                            .addItem(sortItem(140, "QT/QTc")).build())
                    .addMonitorParam(BedLayoutOutClass.Model.newBuilder().setName("SpO2")
                            .addItem(sortItem(30, "SpO2"))
                            .addItem(sortItem(40, "PR"))
                            .addItem(sortItem(200, "PI"))
                            .addItem(sortItem(210, "SpO2b"))
                            .addItem(sortItem(220, "PI/PIb")).build())
                    .addMonitorParam(BedLayoutOutClass.Model.newBuilder().setName("NIBP")
                            .addItem(sortItem(50, "NIBP")).build())
                    .addMonitorParam(BedLayoutOutClass.Model.newBuilder().setName("Resp")
                            .addItem(sortItem(60, "Resp")).build())
                    .addMonitorParam(BedLayoutOutClass.Model.newBuilder().setName("CO2")
                            .addItem(sortItem(71, "EtCO2"))
                            .addItem(sortItem(72, "FiCO2")).build())
                    .addMonitorParam(BedLayoutOutClass.Model.newBuilder().setName("IBP")
                            .addItem(sortItem(25, "Art"))
                            .addItem(sortItem(81, "Any IBP"))
                            .addItem(sortItem(79, "fArt")).build())
                    .addMonitorParam(BedLayoutOutClass.Model.newBuilder().setName("ANI")
                            .addItem(sortItem(82, "ANI")).build())
                    .addMonitorParam(BedLayoutOutClass.Model.newBuilder().setName("Any Temp")
                            .addItem(sortItem(90, "Any Temp")).build())
                    .addMonitorParam(BedLayoutOutClass.Model.newBuilder().setName("Gas")
                            .addItem(sortItem(110, "Gas"))
                            .addItem(sortItem(150, "O2"))
                            .addItem(sortItem(160, "N2O"))
                            .addItem(sortItem(170, "AA")).build())
                    .addMonitorParam(BedLayoutOutClass.Model.newBuilder().setName("BIS")
                            .addItem(sortItem(180, "BIS L"))
                            .addItem(sortItem(190, "BIS R")).build())
                    .addMonitorParam(BedLayoutOutClass.Model.newBuilder().setName("C.O.")
                            .addItem(sortItem(230, "C.O."))
                            .addItem(sortItem(240, "C.I.")).build())
                    .addMonitorParam(BedLayoutOutClass.Model.newBuilder().setName("ICG")
                            .addItem(sortItem(250, "ICG")).build())
                    .addMonitorParam(BedLayoutOutClass.Model.newBuilder().setName("CCO")
                            .addItem(sortItem(260, "CCO"))
                            .addItem(sortItem(270, "CCO_2"))
                            .addItem(sortItem(280, "CCO_3")).build())
                    .addMonitorParam(BedLayoutOutClass.Model.newBuilder().setName("ScvO2/SvO2")
                            .addItem(sortItem(290, "ScvO2/SvO2")).build())
                    .addMonitorParam(BedLayoutOutClass.Model.newBuilder().setName("rSO2")
                            .addItem(sortItem(300, "rSO2-1"))
                            .addItem(sortItem(310, "rSO2-2"))
                            .addItem(sortItem(320, "rSO2-1\'"))
                            .addItem(sortItem(330, "rSO2-2\'")).build())
                    .addMonitorParam(BedLayoutOutClass.Model.newBuilder().setName("EWS")
                            .addItem(sortItem(119, "EWS")).build())
                    .addMonitorParam(BedLayoutOutClass.Model.newBuilder().setName("GCS")
                            .addItem(sortItem(350, "GCS")).build())
                    .addMonitorParam(BedLayoutOutClass.Model.newBuilder().setName("NMT")
                            .addItem(sortItem(360, "NMT")).build())
                    .addMonitorParam(BedLayoutOutClass.Model.newBuilder().setName("EEG")
                            .addItem(sortItem(370, "EEG1"))
                            .addItem(sortItem(380, "EEG2"))
                            .addItem(sortItem(490, "EEG3"))
                            .addItem(sortItem(500, "EEG4")).build())
                    .addMonitorParam(BedLayoutOutClass.Model.newBuilder().setName("tcGas")
                            .addItem(sortItem(510, "tcGas")).build())
                    .addMonitorParam(BedLayoutOutClass.Model.newBuilder().setName("RM")
                            .addItem(sortItem(520, "Paw"))
                            .addItem(sortItem(530, "Flow"))
                            .addItem(sortItem(540, "Vol")).build())
                    // ── waveform slots ──────────────────────────────────────────
                    .addMonitorWaveform(BedLayoutOutClass.Model.newBuilder().setName("")
                            .addItem(sortItem(560, "I"))
                            .addItem(sortItem(570, "II"))
                            .addItem(sortItem(580, "III"))
                            .addItem(sortItem(590, "aVR"))
                            .addItem(sortItem(600, "aVL"))
                            .addItem(sortItem(610, "aVF"))
                            .addItem(sortItem(620, "V1"))
                            .addItem(sortItem(630, "V2"))
                            .addItem(sortItem(640, "V3"))
                            .addItem(sortItem(650, "V4"))
                            .addItem(sortItem(660, "V5"))
                            .addItem(sortItem(670, "V6"))
                            .addItem(sortItem(680, "Va"))
                            .addItem(sortItem(690, "Vb")).build())
                    .addMonitorWaveform(BedLayoutOutClass.Model.newBuilder().setName("")
                            .addItem(sortItem(695, "Art")).build())
                    .addMonitorWaveform(BedLayoutOutClass.Model.newBuilder().setName("")
                            .addItem(sortItem(715, "SpO2")).build())
                    .addMonitorWaveform(BedLayoutOutClass.Model.newBuilder().setName("")
                            .addItem(sortItem(725, "fArt")).build())
                    .addMonitorWaveform(BedLayoutOutClass.Model.newBuilder().setName("")
                            .addItem(sortItem(745, "Any IBP")).build())
                    .addMonitorWaveform(BedLayoutOutClass.Model.newBuilder().setName("")
                            .addItem(sortItem(970, "CO2")).build())
                    .addMonitorWaveform(BedLayoutOutClass.Model.newBuilder().setName("")
                            .addItem(sortItem(975, "Resp")).build())
                    .addMonitorWaveform(BedLayoutOutClass.Model.newBuilder().setName("")
                            .addItem(sortItem(975, "Gas")).build())
                    .addMonitorWaveform(BedLayoutOutClass.Model.newBuilder().setName("")
                            .addItem(sortItem(977, "BIS")).build())
                    .addMonitorWaveform(BedLayoutOutClass.Model.newBuilder().setName("")
                            .addItem(sortItem(985, "RM")).build())
                    .addMonitorWaveform(BedLayoutOutClass.Model.newBuilder().setName("")
                            .addItem(sortItem(1090, "ICG")).build())
                    .addMonitorWaveform(BedLayoutOutClass.Model.newBuilder().setName("")
                            .addItem(sortItem(1095, "EEG")).build())
                    // ── vent param slots ─────────────────────────────────────
                    .addVentPhyParam(BedLayoutOutClass.Model.newBuilder().setName("O2%")
                            .addItem(sortItem(1175, "FiO2%")).build())
                    .addVentPhyParam(BedLayoutOutClass.Model.newBuilder().setName("Pressure")
                            .addItem(sortItem(1180, "Ppeak"))
                            .addItem(sortItem(1190, "Pplat"))
                            .addItem(sortItem(1200, "Pmean"))
                            .addItem(sortItem(1210, "PEEP")).build())
                    .addVentPhyParam(BedLayoutOutClass.Model.newBuilder().setName("R/C")
                            .addItem(sortItem(1220, "Ri"))
                            .addItem(sortItem(1230, "Re"))
                            .addItem(sortItem(1240, "Cstat"))
                            .addItem(sortItem(1250, "Cdyn")).build())
                    .addVentPhyParam(BedLayoutOutClass.Model.newBuilder().setName("Time")
                            .addItem(sortItem(1361, "ftotal"))
                            .addItem(sortItem(1270, "fspn"))
                            .addItem(sortItem(1280, "fmand")).build())
                    .addVentPhyParam(BedLayoutOutClass.Model.newBuilder().setName("Volume")
                            .addItem(sortItem(1290, "MVe"))
                            .addItem(sortItem(1300, "MVi"))
                            .addItem(sortItem(1310, "MVspn"))
                            .addItem(sortItem(1320, "MVleak"))
                            .addItem(sortItem(1360, "TVi"))
                            .addItem(sortItem(1330, "TVe"))
                            .addItem(sortItem(1340, "TVe spn"))
                            .addItem(sortItem(1350, "TVe/IBW")).build())
                    .addVentSettingParam(BedLayoutOutClass.Model.newBuilder().setName("Setting Parameter")
                            .addItem(sortItem(1370, "PEEP"))
                            .addItem(sortItem(1545, "Assist"))
                            .addItem(sortItem(1380, "O2%"))
                            .addItem(sortItem(1390, "VT"))
                            .addItem(sortItem(1400, "f"))
                            .addItem(sortItem(1507, "Tinsp"))
                            .addItem(sortItem(1495, "Psupp"))
                            .addItem(sortItem(1505, "Ti max"))
                            .addItem(sortItem(1480, "Phigh"))
                            .addItem(sortItem(1490, "Plow"))
                            .addItem(sortItem(1500, "Thigh"))
                            .addItem(sortItem(1510, "Tlow"))
                            .addItem(sortItem(1520, "MV%"))
                            .addItem(sortItem(1450, "fsimv"))
                            .addItem(sortItem(1530, "Flow"))
                            .addItem(sortItem(1540, "F-Trig"))
                            .addItem(sortItem(1550, "Exp%"))
                            .addItem(sortItem(1565, "Tpause(%)"))
                            .addItem(sortItem(1560, "Tslope"))
                            .addItem(sortItem(1440, "\u25b3pinsp")).build())
                    .addVentWaveform(BedLayoutOutClass.Model.newBuilder().setName("Vent")
                            .addItem(sortItem(1570, "Paw"))
                            .addItem(sortItem(1580, "Flow"))
                            .addItem(sortItem(1590, "Volume"))
                            .addItem(sortItem(1600, "CO2"))
                            .addItem(sortItem(1610, "Pleth"))
                            .addItem(sortItem(1620, "Pes"))
                            .addItem(sortItem(1630, "Paux2")).build())
                    // ── integrated slots ─────────────────────────────────────
                    .addIntegratedParam(BedLayoutOutClass.Model.newBuilder().setName("")
                            .addItem(sortItem(1635, "+Anaesthesia")).build())
                    .addIntegratedParam(BedLayoutOutClass.Model.newBuilder().setName("")
                            .addItem(sortItem(1640, "+CCO")).build())
                    .addIntegratedParam(BedLayoutOutClass.Model.newBuilder().setName("")
                            .addItem(sortItem(1660, "+EEG")).build())
                    .addIntegratedParam(BedLayoutOutClass.Model.newBuilder().setName("")
                            .addItem(sortItem(1670, "+Hemod.")).build())
                    .addIntegratedParam(BedLayoutOutClass.Model.newBuilder().setName("")
                            .addItem(sortItem(1680, "+IABP")).build())
                    .addIntegratedParam(BedLayoutOutClass.Model.newBuilder().setName("")
                            .addItem(sortItem(1685, "+Incubator")).build())
                    .addIntegratedParam(BedLayoutOutClass.Model.newBuilder().setName("")
                            .addItem(sortItem(1688, "+Monitor")).build())
                    .addIntegratedParam(BedLayoutOutClass.Model.newBuilder().setName("")
                            .addItem(sortItem(1690, "+NMT")).build())
                    .addIntegratedParam(BedLayoutOutClass.Model.newBuilder().setName("")
                            .addItem(sortItem(1700, "+SpO2")).build())
                    .addIntegratedWaveform(BedLayoutOutClass.Model.newBuilder().setName("")
                            .addItem(sortItem(1750, "+Anaesthesia")).build())
                    .addIntegratedWaveform(BedLayoutOutClass.Model.newBuilder().setName("")
                            .addItem(sortItem(1790, "+CCO")).build())
                    .addIntegratedWaveform(BedLayoutOutClass.Model.newBuilder().setName("")
                            .addItem(sortItem(1800, "+EEG")).build())
                    .addIntegratedWaveform(BedLayoutOutClass.Model.newBuilder().setName("")
                            .addItem(sortItem(1830, "+Hemod.")).build())
                    .addIntegratedWaveform(BedLayoutOutClass.Model.newBuilder().setName("")
                            .addItem(sortItem(1810, "+IABP")).build())
                    .addIntegratedWaveform(BedLayoutOutClass.Model.newBuilder().setName("")
                            .addItem(sortItem(1850, "+Incubator")).build())
                    .addIntegratedWaveform(BedLayoutOutClass.Model.newBuilder().setName("")
                            .addItem(sortItem(1820, "+Monitor")).build())
                    .addIntegratedWaveform(BedLayoutOutClass.Model.newBuilder().setName("")
                            .addItem(sortItem(1770, "+NMT")).build())
                    .addIntegratedWaveform(BedLayoutOutClass.Model.newBuilder().setName("")
                            .addItem(sortItem(1780, "+SpO2")).build())
                    .build();

            // The layout is rebuilt on every unseeded call; it depends on nothing in the request,
            // so every client gets the same ids and names in the same order.
            reply.setModelObject(layout);

        } else {
            // Once the layout is seeded, the reply switches function id and carries whatever
            // DemoDataFactory.createDemoData produces at the time of the call.
            reply.setFunctionId(59);
            reply.setModelObject(DemoDataFactory.createDemoData());
        }

        // Class id and sequence number are echoed in both branches so the client can pair the
        // reply with its request.
        reply.setClassId(data.getClassId());
        reply.setSeq(data.getSeq());

        // A request of type 1 is answered with type 2. For any other request type the reply's type
        // is left as new ProtocolData() set it. The same rule closes most handlers below.
        if (data.getType() == 1) {
            reply.setType((byte) 2);
        }
        return reply;
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Bed info (20)
    // Returns the demo beds of the requested departments
    // ─────────────────────────────────────────────────────────────────────────

    public static ProtocolData handleBedInfo(ProtocolData data) throws InvalidProtocolBufferException {
        // Function id 20 is fixed; the reply does not reuse the request's function id.
        ProtocolData reply = new ProtocolData();
        reply.setFunctionId(20);

        // Throws InvalidProtocolBufferException to the caller if the request model bytes cannot be
        // parsed; no reply is built in that case.
        List<DepartmentOutClass.Department> departments = BedInfoOutClass.BedInfoReq.parseFrom(data.getModel())
                .getDepartmentList();
        BedInfoOutClass.BedInfoRes.Builder builder = BedInfoOutClass.BedInfoRes.newBuilder();

        // The alarm bed list is filled only when the app reports the alarm function. It always
        // takes the first two roster entries, whatever departments were requested, so the roster
        // needs at least two beds here or get throws.
        if (AlarmGuardApp.getInstance().hasAlarmGURADFunction()) {
            // the first two demo beds are the alarm beds
            List<BasisOuterClass.BedInfo> alarmBeds = new ArrayList<>();
            alarmBeds.add(BedRoster.beds.get(0));
            alarmBeds.add(BedRoster.beds.get(1));
            builder.addAllAlarmBedInfo(alarmBeds);
        }

        // Beds come out grouped by the order of the requested departments; a department named
        // twice in the request yields its beds twice.
        if (departments != null) {
            List<BasisOuterClass.BedInfo> departmentBeds = new ArrayList<>();
            for (DepartmentOutClass.Department department : departments) {
                for (BasisOuterClass.BedInfo bed : BedRoster.beds) {
                    // Department names are matched with case-sensitive String.equals, so "ICU"
                    // does not match "icu".
                    if (department.getDepartment().equals(bed.getDepartment())) {
                        try {
                            // Scans the locally selected beds for a patient guid equal to this
                            // roster bed's. If getSelectedBeds throws NullException, the catch
                            // below only prints it, and the roster bed is still added once.
                            Iterator iterator = AppSettings.instance.getSelectedBeds().iterator();
                            while (iterator.hasNext()) {
                                BedInfo storedBed = (BedInfo) iterator.next();
                                // A bed whose guid is "000006" never gets the extra copy. For any
                                // other bed, the first stored bed with the same guid triggers one
                                // copy rebuilt by BedRoster.buildBed from the roster bed's own
                                // fields, with 1 as the last argument.
                                if (!bed.getPatientGuid().equals("000006")
                                        && storedBed.getPatientGuid().equals(bed.getPatientGuid())) {
                                    // patient is also stored locally: add an extra copy of the bed
                                    departmentBeds.add(BedRoster.buildBed(bed.getAlarmIconType(), bed.getBedNo(),
                                            bed.getBedStaus(), bed.getCaregroup(), bed.getDepartment(),
                                            bed.getDeviceId(), bed.getFirstName(), bed.getLastName(),
                                            bed.getPatientGuid(), bed.getRoomNo(), bed.getStandby(), 1));
                                    // Stops the scan after the first match, so each roster bed
                                    // gains at most one extra copy per matching department.
                                    break;
                                }
                            }
                        } catch (NullException e) {
                            // The exception is printed and swallowed; the reply is still sent with
                            // whatever beds were collected.
                            e.printStackTrace();
                        }
                        // Added after any copy, so a bed with a stored patient appears twice:
                        // first the rebuilt copy, then the roster original.
                        departmentBeds.add(bed);
                    }
                }
            }
            // The department beds go into the same builder that may already hold the two alarm
            // beds, so one response carries both lists.
            builder.addAllBedinfo(departmentBeds).build();
        }

        // This build produces the message that is sent, holding the alarm beds if the function is
        // present and the department beds.
        reply.setModelObject(builder.build());
        reply.setClassId(data.getClassId());
        reply.setSeq(data.getSeq());

        if (data.getType() == 1) {
            reply.setType((byte) 2);
        }
        return reply;
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Department list (16)
    // ─────────────────────────────────────────────────────────────────────────

    public static ProtocolData handleDepartment(ProtocolData data) {
        // Function id 16 is fixed; the reply is the same for every request.
        ProtocolData reply = new ProtocolData();
        reply.setFunctionId(16);

        // The department list comes straight from DepartmentCache.INSTANCE.departments as it
        // stands at call time, and the default string is always empty.
        DepartmentOutClass.DepartmentRes deptList = DepartmentOutClass.DepartmentRes.newBuilder()
                .setDefaultString("")
                .addAllDepartment(DepartmentCache.INSTANCE.departments)
                .build();
        reply.setModelObject(deptList);

        reply.setClassId(data.getClassId());
        reply.setSeq(data.getSeq());

        if (data.getType() == 1) {
            reply.setType((byte) 2);
        }
        return reply;
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Maintain password check (14)
    // 888888 → success
    // ─────────────────────────────────────────────────────────────────────────

    public static ProtocolData handleMaintainPassword(ProtocolData data) throws InvalidProtocolBufferException {
        // Function id 14 is fixed; the request model is parsed below.
        ProtocolData reply = new ProtocolData();
        reply.setFunctionId(14);

        AccountOuterClass.MaintainPasswordReq passwordRequest =
                AccountOuterClass.MaintainPasswordReq.parseFrom(data.getModel());

        AccountOuterClass.MaintainPasswordRes result;
        // The fixed string is the receiver of equals, so a request whose password getter returned
        // null would simply fail the check instead of throwing.
        if ("888888".equals(passwordRequest.getPassword())) {
            result = AccountOuterClass.MaintainPasswordRes.newBuilder()
                    .setResultType(AccountOuterClass.MaintainPasswordRes.CheckMaintainPasswordResultType.SUCCESS)
                    .build();
        } else {
            result = AccountOuterClass.MaintainPasswordRes.newBuilder()
                    .setResultType(AccountOuterClass.MaintainPasswordRes.CheckMaintainPasswordResultType.ERROR_PASSWORD_WRONG)
                    .build();
        }
        // Only the result type is set; no other field of the response carries information.
        reply.setModelObject(result);
        reply.setClassId(data.getClassId());
        reply.setSeq(data.getSeq());

        if (data.getType() == 1) {
            reply.setType((byte) 2);
        }
        return reply;
    }

    // ─────────────────────────────────────────────────────────────────────────
    // View bed (55)
    // Points the client at a local HTML page from the assets
    // ─────────────────────────────────────────────────────────────────────────

    public static ProtocolData handleViewBed(ProtocolData data) throws InvalidProtocolBufferException {
        // Unlike most handlers, this one does not echo the request's class id; it is fixed below.
        ProtocolData reply = new ProtocolData();

        // Parsed before anything else is set, so a malformed model throws before the reply is
        // filled in.
        ViewBedOutClass.ViewBedReq viewRequest = ViewBedOutClass.ViewBedReq.parseFrom(data.getModel());
        reply.setFunctionId(55);
        // Class id is always 1, whatever the request carried.
        reply.setClassId(1);

        ViewBedOutClass.ViewBedRes viewResult;
        // Only the EVENT_DETAIL page type gets the event detail page; every other page type,
        // including unknown values, gets the single bed page. Both results report SUCCESS.
        if (viewRequest.getPageType() == ViewBedOutClass.ViewBedReq.PageType.EVENT_DETAIL) {
            viewResult = ViewBedOutClass.ViewBedRes.newBuilder()
                    .setResult(ViewBedOutClass.ViewBedRes.ResultType.SUCCESS)
                    .setUrl("file:///android_asset/html/demo_event_detail.html")
                    .build();
        } else {
            viewResult = ViewBedOutClass.ViewBedRes.newBuilder()
                    .setResult(ViewBedOutClass.ViewBedRes.ResultType.SUCCESS)
                    .setUrl("file:///android_asset/html/demo_single_bed.html")
                    .build();
        }
        reply.setModelObject(viewResult);

        // The sequence number is still echoed so the client can match the reply.
        reply.setSeq(data.getSeq());
        if (data.getType() == 1) {
            reply.setType((byte) 2);
        }
        return reply;
    }

    // ─────────────────────────────────────────────────────────────────────────
    // System config (24)
    // Returns default system config
    // ─────────────────────────────────────────────────────────────────────────

    public static ProtocolData handleSystemConfig(ProtocolData data) {
        // Function id 24; the config below ignores the request entirely.
        ProtocolData reply = new ProtocolData();
        reply.setFunctionId(24);

        // Every field is a fixed value, so each client receives the same alarm sound, offline
        // prompt, privacy and timeout settings on every call.
        SystemConfigOuterClass.SystemConfigRes sysConfig = SystemConfigOuterClass.SystemConfigRes.newBuilder()
                .setAlarmSound(SystemConfigOuterClass.AlarmSound.newBuilder()
                        .setSoundTypeValue(0)
                        .setAlarmPromptTypeValue(1)
                        .setHighSpan(10)
                        .setLowSpan(20)
                        .setMidSpan(20)
                        .setSoundClosePromptSwitch(true)
                        .build())
                .setOfflinePrompt(SystemConfigOuterClass.OfflinePrompt.newBuilder()
                        .setPromptTypeValue(1)
                        .setSoundTypeValue(0)
                        .build())
                .setPrivacy(SystemConfigOuterClass.Privacy.LOCATION_PATIENT_NAME)
                .setTimeout(86400)
                .build();
        reply.setModelObject(sysConfig);

        reply.setClassId(data.getClassId());
        reply.setSeq(data.getSeq());

        if (data.getType() == 1) {
            reply.setType((byte) 2);
        }
        return reply;
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Grade alarm operation (5)
    // Records the alarm status change in the demo history
    // ─────────────────────────────────────────────────────────────────────────

    public final ProtocolData handleGradeAlarmOp(ProtocolData data) throws InvalidProtocolBufferException {
        // Instance method because it reads the pending alarms and appends to the history in the
        // shared state.
        ProtocolData reply = new ProtocolData();
        reply.setFunctionId(5);
        // The reply starts at type 1. The check near the end changes it to 2 only for a request of
        // type 1, so any other request type leaves this reply at type 1, unlike handlers that
        // never preset a type.
        reply.setType((byte) 1);

        // Throws to the caller on a malformed model before the history is touched, so a bad
        // request leaves the state unchanged.
        AlarmOuterClass.GradeAlarmOpReq opRequest = AlarmOuterClass.GradeAlarmOpReq.parseFrom(data.getModel());

        // The reply model echoes the requested operation type and alarm with a true status result;
        // it does not depend on whether a pending alarm is found below.
        reply.setModelObject(AlarmOuterClass.GradeAlarmStatusReq.newBuilder()
                .setAlarmStatusResult(true)
                .setTypeValue(opRequest.getTypeValue())
                .setAlarm(opRequest.getAlarm())
                .build());

        // look up the pending alarm with the same device and tag
        BasisOuterClass.Alarm requestedAlarm = opRequest.getAlarm();
        // Stays null until a pending alarm with the same device id and tag turns up.
        BasisOuterClass.Alarm matchedAlarm = null;
        // departmentList holds the pending alarms. Alarms already taken out by nextPendingAlarm
        // can no longer be found here, so an operation on a delivered alarm falls through to the
        // empty alarm below.
        for (BasisOuterClass.Alarm pending : state.departmentList) {
            if (pending.getDeviceId() == requestedAlarm.getDeviceId() && pending.getTag() == requestedAlarm.getTag()) {
                // The history copy keeps the pending alarm's priority, type, colours, text, device
                // and patient, but always gets the same fixed tick value. The list entry itself is
                // not removed.
                matchedAlarm = BasisOuterClass.Alarm.newBuilder()
                        .setAlarmPriority(pending.getAlarmPriority())
                        .setAlarmType(pending.getAlarmType())
                        .setBgColor(pending.getBgColor())
                        .setDateTime(pending.getDateTime())
                        .setTag(pending.getTag())
                        .setTextColor(pending.getTextColor())
                        .setText(pending.getText())
                        .setDeviceId(pending.getDeviceId())
                        .setDateTime(pending.getDateTime() != null ? pending.getDateTime() : "")
                        .setPatientGuid(pending.getPatientGuid())
                        .setTick(1111111111L)
                        .build();
                break;
            }
        }
        // No match still records a history entry, holding a default Alarm with no fields set.
        if (matchedAlarm == null) {
            matchedAlarm = BasisOuterClass.Alarm.newBuilder().build();
        }

        // The history status is the request's operation type value, and the bed is looked up by
        // the requested alarm's device id, widened to Long, even when a pending alarm matched.
        state.alarmHistory.add(AlarmOuterClass.HisotryGradeAlarmRes.HisotryGradeAlarm.newBuilder()
                .setStatusValue(opRequest.getTypeValue())
                .setAlarm(matchedAlarm)
                .setBedInfo(BedRoster.findBed(Long.valueOf(opRequest.getAlarm().getDeviceId())))
                .build());

        reply.setClassId(data.getClassId());
        reply.setSeq(data.getSeq());

        if (data.getType() == 1) {
            reply.setType((byte) 2);
        }
        return reply;
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Returns the next pending alarm from the queue so alarms arrive one at a
    // time. Returns null when the queue is exhausted.
    // ─────────────────────────────────────────────────────────────────────────

    public final ProtocolData nextPendingAlarm(ProtocolData data) {
        // Instance method that drains the shared pending list one alarm per call.
        ProtocolData reply = new ProtocolData();
        // Returns null for an empty or missing list, so callers must handle a null reply; the
        // ProtocolData created above is dropped in that case.
        if (state.departmentList == null || state.departmentList.size() == 0) return null;

        // remove(0) takes the alarm out of the shared pending list. Each alarm is therefore
        // delivered once, in list order. It can then no longer be found by handleGradeAlarmOp or
        // included in handleNorvaRiaData.
        BasisOuterClass.Alarm nextAlarm = state.departmentList.remove(0);

        // The delivered alarm is wrapped with a fixed type value of 5 and a true status result,
        // regardless of the request content.
        reply.setModelObject(AlarmOuterClass.GradeAlarmStatusReq.newBuilder()
                .setAlarm(nextAlarm)
                .setAlarmStatusResult(true)
                .setTypeValue(5)
                .build());

        // Each delivered alarm also lands in the history with status 5, so handleAlarmHistory sees
        // it even after it leaves the pending list.
        state.alarmHistory.add(AlarmOuterClass.HisotryGradeAlarmRes.HisotryGradeAlarm.newBuilder()
                .setStatusValue(5)
                .setAlarm(nextAlarm)
                .setBedInfo(BedRoster.findBed(Long.valueOf(nextAlarm.getDeviceId())))
                .build());

        // Type 3 is set unconditionally here; the request's type plays no part.
        reply.setType((byte) 3);
        // The function id is copied from the request rather than fixed, so the reply carries
        // whatever id the caller used.
        reply.setFunctionId(data.getFunctionId());
        reply.setClassId(data.getClassId());
        reply.setSeq(data.getSeq());
        return reply;
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Auth code (4)
    // Returns a 4-digit auth code and remembers it for the login check
    // ─────────────────────────────────────────────────────────────────────────

    public final ProtocolData handleAuthCode(ProtocolData data) {
        // Function id 4; the code below is new on each call.
        ProtocolData reply = new ProtocolData();
        reply.setFunctionId(4);

        // nextInt(8999) returns 0 to 8998, so the code ranges from 1000 to 9998 and always has
        // four digits; for example a draw of 0 gives 1000.
        int random = new Random().nextInt(8999) + 1000;
        // Converted to its plain decimal string, for example 4321 becomes "4321", which is the
        // form compared against the login request.
        String authCode = new Integer(random).toString();

        // The code is kept in unitName, which handleLogin compares against
        // DemoDataSeeder.instance.unitName. Each call replaces the previous code, so only the most
        // recently issued code passes the login check.
        state.unitName = authCode;

        // The client receives the same string that was just stored in the state.
        LoginOuterClass.AuthCode code = LoginOuterClass.AuthCode.newBuilder()
                .setCode(authCode)
                .build();
        reply.setModelObject(code);

        reply.setClassId(data.getClassId());
        reply.setSeq(data.getSeq());

        if (data.getType() == 1) {
            reply.setType((byte) 2);
        }
        return reply;
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Busy mode (26)
    // Stores the requested busy mode and echoes it back
    // ─────────────────────────────────────────────────────────────────────────

    public final ProtocolData handleBusyMode(ProtocolData data) throws InvalidProtocolBufferException {
        // Function id 26; the busy setting is kept in the shared state.
        ProtocolData reply = new ProtocolData();
        reply.setFunctionId(26);

        // The request model is parsed as the response type itself, and that same message is echoed
        // back unchanged.
        SystemConfigOuterClass.BusyModeRes busyMode = SystemConfigOuterClass.BusyModeRes.parseFrom(data.getModel());

        // Only a status value of 1 turns busy mode on; any other value, such as 0 or 2, turns it
        // off.
        if (busyMode.getStatusValue() == 1) {
            state.busyMode = true;
        } else {
            state.busyMode = false;
        }

        // The parsed request message is returned as the reply model as is.
        reply.setModelObject(busyMode);

        reply.setClassId(data.getClassId());
        reply.setSeq(data.getSeq());

        if (data.getType() == 1) {
            reply.setType((byte) 2);
        }
        return reply;
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Event notification (62)
    // Returns null unless notifications are switched on for this kind of alarm
    // ─────────────────────────────────────────────────────────────────────────

    public final ProtocolData buildEventNotification(BasisOuterClass.Alarm alarm, BasisOuterClass.BedInfo info) {
        // A notification is produced only for four combinations, each gated by its own state flag.
        // For example, priority 3 with alarm type 0 notifies only while autoAck is true, and
        // priority 2 with type 0 only while trendsVisible is true.
        boolean notifyPriority4 = alarm.getAlarmPriority() == 4 && alarm.getAlarmType() == 0
                && state.alarmsPaused;
        boolean notifyPriority3 = alarm.getAlarmPriority() == 3 && alarm.getAlarmType() == 0
                && state.autoAck;
        boolean notifyPriority2 = alarm.getAlarmPriority() == 2 && alarm.getAlarmType() == 0
                && state.trendsVisible;
        // Priority 2 with alarm type 3 is the only non-zero alarm type that can notify; priority 4
        // or 3 with type 3, or any other priority, always yields null.
        boolean notifyPriority2Type3 = alarm.getAlarmPriority() == 2 && alarm.getAlarmType() == 3
                && state.silenced;
        // Returning null here means no notification is sent, so callers must check for null.
        if (!notifyPriority4 && !notifyPriority3 && !notifyPriority2 && !notifyPriority2Type3) {
            return null;
        }

        ProtocolData notification = new ProtocolData();
        // There is no request to copy from, so class id is fixed to 1 and type to 1.
        notification.setClassId(1);
        notification.setFunctionId(62);
        notification.setType((byte) 1);
        notification.setModelObject(EventNotificationOuterClass.EventNotification.newBuilder()
                .setAlarm(alarm)
                .setBedInfo(info)
                .build());
        // The sequence number comes from the protocol singleton instead of a request, since this
        // message is sent on its own initiative.
        notification.setSeq(AMSProtocol.getInstance().getSeq());
        return notification;
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Alarm history (9)
    // Returns all alarms accumulated in the demo history
    // ─────────────────────────────────────────────────────────────────────────

    public final ProtocolData handleAlarmHistory(ProtocolData data) {
        // Function id 9; the reply holds the whole history.
        ProtocolData reply = new ProtocolData();
        reply.setFunctionId(9);

        // The whole accumulated history is copied into the response on each call. Entries from
        // handleGradeAlarmOp and nextPendingAlarm are only ever appended in this class, so the
        // list only grows.
        AlarmOuterClass.HisotryGradeAlarmRes history = AlarmOuterClass.HisotryGradeAlarmRes.newBuilder()
                .addAllBedAlarms(state.alarmHistory)
                .build();
        reply.setModelObject(history);

        reply.setClassId(data.getClassId());
        reply.setSeq(data.getSeq());

        if (data.getType() == 1) {
            reply.setType((byte) 2);
        }
        return reply;
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Login (6)
    // username "demo" + password "demo" + correct authCode → success
    // ─────────────────────────────────────────────────────────────────────────

    public final ProtocolData handleLogin(ProtocolData data) throws InvalidProtocolBufferException {
        // Function id 6; the result value is chosen from the credential and auth code checks.
        ProtocolData reply = new ProtocolData();
        reply.setFunctionId(6);

        // A malformed model throws before any state is read or changed.
        LoginOuterClass.LoginReq loginRequest = LoginOuterClass.LoginReq.parseFrom(data.getModel());

        // The username is compared case-insensitively and the password case-sensitively, so
        // "DEMO"/"demo" passes while "demo"/"DEMO" fails.
        boolean credentialsOk = "demo".equalsIgnoreCase(loginRequest.getUsername())
                && "demo".equals(loginRequest.getPassword());

        // Starts false, so a login before any auth code has been issued cannot succeed.
        boolean captchaOk = false;
        if (loginRequest.getAuthCode() != null) {
            // This reads the seeder instance directly rather than state. It matches what
            // handleAuthCode stored only while state still points at DemoDataSeeder.instance. If
            // no auth code has been issued yet, this is null and captchaOk stays false.
            String authCode = DemoDataSeeder.instance.unitName;
            if (authCode != null) {
                captchaOk = authCode.equals(loginRequest.getAuthCode());
            }
        }

        LoginOuterClass.LoginRes loginResult;

        // Three outcomes: 1 when both checks pass, 2 whenever the credentials fail (even if the
        // code matches), and 3 when the credentials pass but the code does not. For example,
        // correct credentials with an old auth code give 3.
        if (credentialsOk && captchaOk) {
            BasisOuterClass.User demoUser = BasisOuterClass.User.newBuilder()
                    .setDepartment("ICU")
                    .setDisplayName("demo")
                    .setRoleTypeValue(2)
                    .setUserTypeValue(1)
                    .setUsername("demo")
                    .build();

            loginResult = LoginOuterClass.LoginRes.newBuilder()
                    .setResultTypeValue(1)
                    .setUser(demoUser)
                    .build();

            // remembered for later handshakes
            state.showAlerts = true;
        } else if (!credentialsOk) {
            // Credentials are checked before the auth code, so a wrong username or password always
            // reports 2.
            loginResult = LoginOuterClass.LoginRes.newBuilder()
                    .setResultTypeValue(2)
                    .build();
        } else {
            // Reached only with valid credentials and a missing or mismatching auth code.
            loginResult = LoginOuterClass.LoginRes.newBuilder()
                    .setResultTypeValue(3)
                    .build();
        }

        reply.setModelObject(loginResult);
        reply.setClassId(data.getClassId());
        reply.setSeq(data.getSeq());

        if (data.getType() == 1) {
            reply.setType((byte) 2);
        }
        return reply;
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Multi-bed data (57)
    // Returns alarms and parameter data for every requested bed
    // ─────────────────────────────────────────────────────────────────────────

    public final ProtocolData handleNorvaRiaData(ProtocolData data) throws InvalidProtocolBufferException {
        // Function id 57; alarms and simulated parameters are gathered per requested bed.
        ProtocolData reply = new ProtocolData();
        reply.setFunctionId(57);

        // Throws to the caller on a malformed model before any simulation runs.
        NorvaRiaOutClass.NorvaRiaDataReq dataRequest = NorvaRiaOutClass.NorvaRiaDataReq.parseFrom(data.getModel());
        List<BasisOuterClass.BedInfo> requestedBeds = dataRequest.getBedinfoList();

        // Stays null if the bed list is null, and the reply then carries a null model.
        NorvaRiaOutClass.NorvaRiaDataRes norvaRiaData = null;
        if (requestedBeds != null) {
            // The same list nextPendingAlarm removes from, so only alarms not yet delivered are
            // attached to a bed.
            List<BasisOuterClass.Alarm> activeAlarms = state.departmentList;

            List<NorvaRiaOutClass.NorvaRiaItem> bedItems = new ArrayList<>();
            // Items follow the order of the requested beds; a requested bed with no roster match
            // produces no item.
            for (BasisOuterClass.BedInfo requested : requestedBeds) {
                for (BasisOuterClass.BedInfo served : BedRoster.beds) {
                    // Beds are matched by device id only, and the roster bed, not the requested
                    // one, goes into the reply. Two roster beds sharing a device id would give two
                    // items.
                    if (requested.getDeviceId() == served.getDeviceId()) {
                        // collect alarms that belong to this bed
                        ArrayList<BasisOuterClass.Alarm> bedAlarms = new ArrayList<>();
                        // Every pending alarm with the bed's device id is attached, in list order.
                        for (BasisOuterClass.Alarm alarm : activeAlarms) {
                            if (alarm.getDeviceId() == requested.getDeviceId()) {
                                bedAlarms.add(alarm);
                            }
                        }
                        // generate a full set of parameters for this bed
                        ArrayList generatedParams =
                                ParameterSimulator.instance.simulateParameters(served, bedAlarms, true);

                        // Each item pairs the roster bed with its pending alarms and the
                        // parameters produced by ParameterSimulator from that bed and those
                        // alarms.
                        NorvaRiaOutClass.NorvaRiaItem item = NorvaRiaOutClass.NorvaRiaItem.newBuilder()
                                .addAllAlarms(bedAlarms)
                                .setBedInfo(served)
                                .addAllParams(generatedParams)
                                .build();
                        bedItems.add(item);
                    }
                }
            }

            // Built even when nothing matched, giving an empty list rather than a null model.
            norvaRiaData = NorvaRiaOutClass.NorvaRiaDataRes.newBuilder()
                    .addAllNorvaRia(bedItems)
                    .build();
        }

        // Null when no bed list was present, otherwise the per-bed data.
        reply.setModelObject(norvaRiaData);
        reply.setClassId(data.getClassId());
        reply.setSeq(data.getSeq());

        if (data.getType() == 1) {
            reply.setType((byte) 2);
        }
        return reply;
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Multi-bed (53)
    // Returns the demo beds matching the requested bed and room numbers
    // ─────────────────────────────────────────────────────────────────────────

    public final ProtocolData handleNorvaRia(ProtocolData data) throws InvalidProtocolBufferException {
        // Function id 53; the matched beds are also cached in the state.
        ProtocolData reply = new ProtocolData();
        reply.setFunctionId(53);

        // A malformed model throws before the cached bed list is replaced.
        NorvaRiaOutClass.NorvaRiaReq bedQuery = NorvaRiaOutClass.NorvaRiaReq.parseFrom(data.getModel());
        List<BasisOuterClass.BedInfo> requestedBeds = bedQuery.getBedinfoList();

        // Remains null if the bed list is null, leaving the reply model null and the cache
        // untouched.
        NorvaRiaOutClass.NorvaRiaRes norvaRiaResponse = null;
        if (requestedBeds != null) {
            // Filter beds matched by bedNo + roomNo
            List<BasisOuterClass.BedInfo> matchedBeds = new ArrayList<>();
            // The roster is the outer loop, so matches follow roster order. A roster bed hit by
            // two identical queries is added twice.
            for (BasisOuterClass.BedInfo ward : BedRoster.beds) {
                for (BasisOuterClass.BedInfo query : requestedBeds) {
                    // Both bed number and room number must match exactly; a matching bed number in
                    // another room is not returned.
                    if (ward.getBedNo().equals(query.getBedNo())
                            && ward.getRoomNo().equals(query.getRoomNo())) {
                        matchedBeds.add(ward);
                    }
                }
            }

            // Reads the seeder instance directly, so it reflects the value last set by
            // handleHandShake.
            if (DemoDataSeeder.instance.verbose) {
                // AlarmGuard clients always see the two demo beds of Room No.1
                boolean hasGuid001 = false, hasGuid002 = false;
                for (BasisOuterClass.BedInfo bed : matchedBeds) {
                    if (bed.getPatientGuid().equalsIgnoreCase("000001")) hasGuid001 = true;
                    if (bed.getPatientGuid().equalsIgnoreCase("000002")) hasGuid002 = true;
                }

                // The fixed beds are appended after the roster matches and only when no matched
                // bed already has that patient guid, so each appears at most once through this
                // path.
                if (!hasGuid001)
                    matchedBeds.add(BedRoster.buildBed(
                            BasisOuterClass.BedInfo.AlarmIconType.None,
                            "Bed No.1", 2, "Group1", "CCU",
                            100001L, "Carol", "", "000001", "Room No.1", false, 1));

                // Same check for the second fixed bed; either bed can be added without the other.
                if (!hasGuid002)
                    matchedBeds.add(BedRoster.buildBed(
                            BasisOuterClass.BedInfo.AlarmIconType.None,
                            "Bed No.2", 2, "Group1", "CCU",
                            100002L, "Malcolm", "", "000002", "Room No.1", false, 1));
            }

            // The bedList cached just below is the final list, including any fixed beds added
            // above, and it replaces the previous cache on every call with a bed list.
            norvaRiaResponse = NorvaRiaOutClass.NorvaRiaRes.newBuilder()
                    .addAllBedinfo(matchedBeds)
                    .build();

            // cache the bed list of the response
            state.bedList = norvaRiaResponse.getBedinfoList();
        }

        // Null model only when the request had no bed list.
        reply.setModelObject(norvaRiaResponse);
        reply.setClassId(data.getClassId());
        reply.setSeq(data.getSeq());

        if (data.getType() == 1) {
            reply.setType((byte) 2);
        }
        return reply;
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Handshake (2)
    // Responds with server capabilities + demo user info
    // ─────────────────────────────────────────────────────────────────────────

    public final ProtocolData handleHandShake(ProtocolData data) throws InvalidProtocolBufferException {
        // determine whether the client is an AlarmGuard build
        boolean clientIsAlarmGuard = HandShakeOuterClass.HandShakeClient.parseFrom(data.getModel())
                .getAppType() == HandShakeOuterClass.HandShakeClient.AppType.AlarmGuard;

        // The verbose flag set here is what handleNorvaRia reads to decide whether to add the two
        // Room No.1 beds. A multi-bed request that arrives before any handshake sees whatever
        // value the seeder started with.
        state.verbose = clientIsAlarmGuard;

        // A parse failure above throws before verbose is assigned, leaving it unchanged; past this
        // point verbose has already been updated for this request.
        ProtocolData reply = new ProtocolData();
        reply.setFunctionId(2);

        BasisOuterClass.User demoUser = BasisOuterClass.User.newBuilder()
                .setDepartment("ICU")
                .setDisplayName("demo")
                .setRoleTypeValue(2)
                .setUserTypeValue(1)
                .setUsername("demo")
                .build();

        // The license value depends only on the app type check: 6 when it holds, 256 otherwise.
        int licenseFlag = (clientIsAlarmGuard ? 6 : 256);
        // Logined reports showAlerts, which stays false until a successful handleLogin and is
        // never reset to false in this class. The user, device name and auth code switch are
        // fixed.
        HandShakeOuterClass.HandShakeServer serverHello = HandShakeOuterClass.HandShakeServer.newBuilder()
                .setLicense(licenseFlag)
                .setDeviceActived(true)
                .setDeviceName("0000")
                .setLogined(state.showAlerts)
                .setUser(demoUser)
                .setAuthCodeSwitch(true)
                .setChoiceBedTypeValue(2)
                .build();
        reply.setModelObject(serverHello);

        // Class id and sequence number are echoed so the client can match the reply to its
        // handshake.
        reply.setClassId(data.getClassId());
        reply.setSeq(data.getSeq());

        if (data.getType() == 1) {
            reply.setType((byte) 2);
        }
        return reply;
    }
}
