/*
 * Opens a bed view from bed identifiers passed in an intent. onCreate reads the identifiers and
 * registers with EventBus. onStart rejects empty input and any start within one second of the
 * previous one, then asks for the login state when already connected, or starts a connection
 * otherwise. Replies arrive as EventBus events on the main thread: a logged-in reply or system
 * event ordinal 6 queries the bed, a successful bed reply opens ViewBedActivity, and a logged-out
 * reply or certain system events forward to LoginActivity with the identifiers. Each of these
 * outcomes ends in finish, which also unregisters from EventBus.
 */
package com.wellania.alarmguard.ui.viewbed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.ToastUtil;
import android.widget.Toast;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.manager.config.NullException;
import com.wellania.alarmguard.manager.model.BedInfo;
import com.wellania.alarmguard.manager.model.IntegrateBedInfo;
import com.wellania.alarmguard.manager.model.PatientRankStatus;
import com.wellania.alarmguard.network.gpb.AppAuditLogOuterClass;
import com.wellania.alarmguard.network.gpb.BasisOuterClass;
import com.wellania.alarmguard.network.gpb.BedInfoOutClass;
import com.wellania.alarmguard.network.gpb.LoginOuterClass;
import com.wellania.alarmguard.ui.account.LoginActivity;

import org.greenrobot.eventbus.ThreadMode;

import alarm.cache.AppSettings;

import app.alarm.sync.AuditLogger;
import app.alarm.sync.HandshakeManager;
import app.alarm.sync.BedLayoutManager;
import app.alarm.sync.ProtocolClient;
import app.alarm.sync.SessionQueryHandler;

import events.DataEvent;
import events.SystemEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Single bed agent view
 */
public class SingleBedAgentActivity extends Activity {

    /**
     * Identifiers of the bed to open, set in onCreate. When they are built from separate extras,
     * each absent value becomes an empty string.
     */
    public IntegrateBedInfo integrateBedInfo = null;
    
    /**
     * Static, so it is shared by every instance: the time in ms of the last start, whether that
     * start was accepted or rejected. onStart uses it to reject a second start within one second.
     */
    public static long lastClickTime;

    /**
     * Unregistering here, not in onDestroy, stops further events from reaching an instance that is
     * finishing. The isRegistered check lets finish run more than once, since several paths below
     * call it.
     */
    @Override
    public final void finish() {
        super.finish();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Registered before any request is sent, so the replies handled by onDataEvent and
        // onSystemEvent are not missed.
        EventBus.getDefault().register(this);

        // A serialized IntegrateBedInfo takes precedence; the six string extras are read only when
        // it is absent.
        integrateBedInfo = (IntegrateBedInfo) getIntent().getSerializableExtra("integrateBedInfo");
        if (integrateBedInfo == null) {
            String medicalNo = getIntent().getStringExtra("medicalNo");
            String vId = getIntent().getStringExtra("vId");
            String facility = getIntent().getStringExtra("facility");
            String department = getIntent().getStringExtra("department");
            String roomNo = getIntent().getStringExtra("roomNo");
            String bedNo = getIntent().getStringExtra("bedNo");

            // Missing extras become empty strings, so the equals("") checks and the query below
            // get non-null values.
            if (medicalNo == null) {
                medicalNo = "";
            }
            if (vId == null) {
                vId = "";
            }
            if (facility == null) {
                facility = "";
            }
            if (department == null) {
                department = "";
            }
            if (roomNo == null) {
                roomNo = "";
            }
            if (bedNo == null) {
                bedNo = "";
            }
                        
            integrateBedInfo = new IntegrateBedInfo(medicalNo, vId, facility, department, roomNo, bedNo);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataEvent(DataEvent event) {
        // Only class 1 events are handled here. Function 71 carries a CheckLoginStateRes and 69 a
        // QueryBedInfoRes; any other id is ignored.
        if (event.classId == 1) {
            Object data = event.payload;
            switch (event.functionId) {
            // login state response
            case 71:
                if (((LoginOuterClass.CheckLoginStateRes) data).getLogined()) {
                    // Logged in: the bed is requested with the six identifiers, and the reply
                    // comes back as function 69.
                    SessionQueryHandler.instance.queryBedInfo(integrateBedInfo.getMedicalNo(), integrateBedInfo.getVId(), integrateBedInfo.getFacility(),
                            integrateBedInfo.getDepartment(), integrateBedInfo.getRoomNo(), integrateBedInfo.getBedNo());
                } else {
                    // Not logged in: the identifiers are handed to LoginActivity with loginJump
                    // set, and this screen closes.
                    Intent intent = new Intent(SingleBedAgentActivity.this, LoginActivity.class);
                    intent.putExtra("loginJump", true);
                    intent.putExtra("integrateBedInfo", integrateBedInfo);
                    startActivity(intent);
                    finish();
                }
                break;
            // bed info query response
            case 69:
                // Each of the three handled result types ends this activity; any other prompt type
                // leaves it open.
                BedInfoOutClass.QueryBedInfoRes queryBedInfoRes = (BedInfoOutClass.QueryBedInfoRes) data;
                if (queryBedInfoRes.getPromptType() == BedInfoOutClass.QueryBedInfoRes.ResultType.FAILURE) {
                    ToastUtil.showToast(SingleBedAgentActivity.this, R.string.query_failed_no_bed, Toast.LENGTH_SHORT);
                    
                    // The medical number and vId are written as "XXX" when present and as empty
                    // otherwise, so their values never reach the audit log. The location fields
                    // are logged as given.
                    AuditLogger.INSTANCE.writeAuditLog(AppAuditLogOuterClass.AppAuditLog.AuditLogType.SYSTEMSAFE, "Query bed by third-party interface failed because of no such bed. "
                            + "(MedicalNo: " + (integrateBedInfo.getMedicalNo().equals("") ? "" : "XXX")
                            + " VId: " + (integrateBedInfo.getVId().equals("") ? "" : "XXX")
                            + " Facility: " + integrateBedInfo.getFacility()
                            + " Department: " + integrateBedInfo.getDepartment()
                            + " Room number: " + integrateBedInfo.getRoomNo()
                            + " Bed number: " + integrateBedInfo.getBedNo() + ")");
                    
                    finish();
                } else if (queryBedInfoRes.getPromptType() == BedInfoOutClass.QueryBedInfoRes.ResultType.MLDAP_AUTH_FAIL) {
                    ToastUtil.showToast(SingleBedAgentActivity.this, R.string.query_failed_no_mldap_permission, Toast.LENGTH_SHORT);
                    
                    AuditLogger.INSTANCE.writeAuditLog(AppAuditLogOuterClass.AppAuditLog.AuditLogType.SYSTEMSAFE, "Query bed by third-party interface failed bacause of lacking "
                            + "MLDAP permission. (MedicalNo: " + (integrateBedInfo.getMedicalNo().equals("") ? "" : "XXX")
                            + " VId: " + (integrateBedInfo.getVId().equals("") ? "" : "XXX")
                            + " Facility: " + integrateBedInfo.getFacility()
                            + " Department: " + integrateBedInfo.getDepartment()
                            + " Room number: " + integrateBedInfo.getRoomNo()
                            + " Bed number: " + integrateBedInfo.getBedNo() + ")");
                    
                    finish();
                } else if (queryBedInfoRes.getPromptType() == BedInfoOutClass.QueryBedInfoRes.ResultType.SUCCESS) {
                    
                    ProtocolClient sender = BedLayoutManager.instance;
                    try {
                        // Called only to test whether monitor parameters are cached. A
                        // NullException sends a class 1, function 58 query with a fresh sequence
                        // number, and the bed is opened in either case without waiting for that
                        // reply.
                        AppSettings.instance.getMonitorParams();
                    } catch (NullException e) {
                        // settings missing: request them
                        sender.query(1, 58, sender.protocol.getSeq());
                    }
                    
                    BasisOuterClass.BedInfo bedInfoOut = queryBedInfoRes.getBedinfo();
                    // Copies each server field into the app's BedInfo model, including the nested
                    // rank status, which startViewBedActivity reads to choose the page.
                    BedInfo bedInfo = new BedInfo(
                            bedInfoOut.getCmsId(),
                            bedInfoOut.getDeviceId(),
                            bedInfoOut.getPatientGuid(),
                            bedInfoOut.getFirstName(),
                            bedInfoOut.getMidName(),
                            bedInfoOut.getLastName(),
                            bedInfoOut.getFacility(),
                            bedInfoOut.getDepartment(),
                            bedInfoOut.getRoomNo(),
                            bedInfoOut.getBedNo(),
                            bedInfoOut.getCaregroup(),
                            bedInfoOut.getBedStaus(),
                            bedInfoOut.getAge(),
                            bedInfoOut.getMedicalNo(),
                            bedInfoOut.getStandby(),
                            bedInfoOut.getAlarmIconTypeValue(),
                            bedInfoOut.getAssignType(),
                            bedInfoOut.getTransferdestbedNo(),
                            bedInfoOut.getGradeIndexMask(),
                            new PatientRankStatus(bedInfoOut.getPatientRankStatus().getStatusOrganTypeValue(),
                                    bedInfoOut.getPatientRankStatus().getCurRankValue(),
                                    bedInfoOut.getPatientRankStatus().getLastRankValue(),
                                    bedInfoOut.getPatientRankStatus().getStatusTick()));

                    // With no alarm passed, the page type depends only on the status tick: a
                    // nonzero tick gives the status page and a zero tick the monitor page.
                    ViewBedActivity.startViewBedActivity(SingleBedAgentActivity.this, bedInfo, null);
                    
                    AuditLogger.INSTANCE.writeAuditLog(AppAuditLogOuterClass.AppAuditLog.AuditLogType.SYSTEMSAFE, "Query bed by third-party interface successfully. (MedicalNo: "
                            + (bedInfo.getMedicalNo().equals("") ? "" : "XXX")
                            + " VId: " + (integrateBedInfo.getVId().equals("") ? "" : "XXX")
                            + " Facility: " + bedInfo.getFacility()
                            + " Department: " + bedInfo.getDepartment()
                            + " Room number: " + bedInfo.getRoomNo()
                            + " Bed number: " + bedInfo.getBedNo() + ")");
                    
                    finish();
                }
                break;
            default:
                break;
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        // When all six identifiers are empty there is nothing to look up, so the screen shows a
        // prompt and closes.
        if (integrateBedInfo.getMedicalNo().equals("") && integrateBedInfo.getVId().equals("") && integrateBedInfo.getRoomNo().equals("")
                && integrateBedInfo.getBedNo().equals("") && integrateBedInfo.getFacility().equals("") && integrateBedInfo.getDepartment().equals("")) {
            ToastUtil.showToast(SingleBedAgentActivity.this, R.string.query_prompt, Toast.LENGTH_LONG);
            finish();
            return;
        }

        long currentTime = System.currentTimeMillis();
        long clickInterval = currentTime - lastClickTime;
        // Example: a start at 5800 ms after one at 5000 ms gives 800, inside 0..1000, so it is
        // rejected. lastClickTime still moves to 5800, so a third start at 6500 ms is rejected as
        // well. A negative interval, from a clock set back, is allowed through.
        if (clickInterval >= 0 && clickInterval <= 1000) {
            lastClickTime = currentTime;
            ToastUtil.showToast(SingleBedAgentActivity.this, R.string.operation_too_often, Toast.LENGTH_LONG);
            finish();
            return;
        }
        lastClickTime = currentTime;

        try {
            // Any exception here, whether from reading the server URL or from connecting, is
            // reported as a missing server address.
            String serverUrl = AppSettings.instance.getServerUrl();
            
            HandshakeManager handshakeManager = HandshakeManager.INSTANCE;
            // When already connected, the login state is requested first, and its reply drives the
            // query path in onDataEvent. Otherwise only a connection is started here.
            if (handshakeManager.agent.isConnected()) {
                SessionQueryHandler.instance.requestLoginState();
            } else {
                handshakeManager.connect(serverUrl);
            }
        } catch (Exception e) {
            ToastUtil.showToast(SingleBedAgentActivity.this, R.string.configure_ip, Toast.LENGTH_LONG);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemEvent(SystemEvent event) {
        Intent intent;

        // event types by their declaration order
        switch (event.type.ordinal()) {
        // Ordinals 0, 2, 3 and 5 send the user to LoginActivity with the identifiers, the same as
        // a logged-out reply. This depends on the enum's declaration order, so reordering its
        // constants changes which events land here.
        case 0:
        case 2:
        case 3:
        case 5:
            intent = new Intent(SingleBedAgentActivity.this, LoginActivity.class);
            intent.putExtra("loginJump", true);
            intent.putExtra("integrateBedInfo", integrateBedInfo);
            startActivity(intent);
            finish();
            break;
        // Ordinal 6 queries the bed directly, without asking for the login state first.
        case 6:
            SessionQueryHandler.instance.queryBedInfo(integrateBedInfo.getMedicalNo(), integrateBedInfo.getVId(), integrateBedInfo.getFacility(),
                    integrateBedInfo.getDepartment(), integrateBedInfo.getRoomNo(), integrateBedInfo.getBedNo());
            break;
        default:
            break;
        }
    }

}
