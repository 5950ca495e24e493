package amsserver;

import android.content.Context;

import com.google.protobuf.InvalidProtocolBufferException;
import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.network.AMSClientListener;
import com.wellania.alarmguard.network.AMSCodec;
import com.wellania.alarmguard.network.AMSProtocol;
import com.wellania.alarmguard.network.ConnectState;
import com.wellania.alarmguard.network.Message;
import com.wellania.alarmguard.network.MessageType;
import com.wellania.alarmguard.network.ProtocolData;
import com.wellania.alarmguard.network.exception.AMSParseException;
import com.wellania.alarmguard.network.gpb.AccountOuterClass.ChangePasswordReq;
import com.wellania.alarmguard.network.gpb.AccountOuterClass.ChangePasswordRes;
import com.wellania.alarmguard.network.gpb.BasisOuterClass;
import com.wellania.alarmguard.network.gpb.BedInfoOutClass.QueryBedInfoReq;
import com.wellania.alarmguard.network.gpb.BedInfoOutClass.QueryBedInfoRes;
import com.wellania.alarmguard.network.gpb.CaregroupOutClass.Caregroup;
import com.wellania.alarmguard.network.gpb.CaregroupOutClass.CaregroupRes;
import com.wellania.alarmguard.network.gpb.DepartmentOutClass;
import com.wellania.alarmguard.network.gpb.DepartmentOutClass.UserBelongToDepartmentRes;
import com.wellania.alarmguard.network.gpb.HandShakeOuterClass.HandShakeServer;
import com.wellania.alarmguard.network.gpb.LoginOuterClass.CheckLoginStateRes;
import com.wellania.alarmguard.network.gpb.LoginOuterClass.LoginReq;
import com.wellania.alarmguard.network.gpb.LoginOuterClass.LoginRes;
import com.wellania.alarmguard.network.gpb.LoginOuterClass.PassiveLogoutReq;
import com.wellania.alarmguard.network.gpb.SystemConfigOuterClass.APPVersionRes;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import alarm.client.AmsClient;
import alarm.client.BedRoster;
import alarm.client.DemoDataSeeder;
import alarm.client.DemoMessageHandler;
import alarm.client.MobileServerMock;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.ByteString;

/**
 * Stand-in for the AMS alarm server, which these machines lack (used by the tests and by the
 * start command's -DamsServer=port). It listens on loopback on the given port and takes every
 * websocket upgrade; the frames are the app's own AMSCodec packets. Requests go, in the order
 * they come, to the app's own demo-server logic (MobileServerMock with DemoMessageHandler and
 * DemoDataSeeder), which decides the handshake, auth code, login, the other replies and the
 * pushes; its replies go back on the connection that asked, its pushes on the one holding its
 * one session. What it has no answer for is answered here: the users' passwords (checked at
 * login, changed by 1/11), a second login of a user logging the first connection out (1/9),
 * whether a connection is logged in (1/70), the session user's department (1/66), a bed query
 * among the demo beds (1/68), the care groups of the demo beds (1/17), the update version (1/77:
 * -DupdateVersion, else the app's own) and the update package at GET /appdownload
 * (-DupdateFile). Pings are answered with pongs, the audit logs the app pushes (1/64) are acked
 * (1/65), and drop() closes the connection as a server going away does. It runs in the app's own
 * process, as the demo logic reads and writes the app's settings.
 */
public final class AmsServer extends WebSocketListener {
    /** The demo logic's own password, handed to it once a user's password has been checked here. */
    private static final String DEMO_PASSWORD = "demo";
    private final AMSCodec codec = new AMSCodec();
    private final MockWebServer server = new MockWebServer();
    private final MobileServerMock mock = new MobileServerMock();
    /** The users' passwords, by lower-case user name. */
    private final Map<String, String> passwords = new HashMap<>();
    /** The connection each request came on, by seq, until it is answered. */
    private final Map<Integer, WebSocket> asked = new ConcurrentHashMap<>();
    /** The connection holding the demo logic's session (null when none that is open does), and its user. */
    private volatile WebSocket socket;
    private BasisOuterClass.User user;
    /** Connections open now: opened, and not yet closed on both ends or failed. */
    public final AtomicInteger open = new AtomicInteger();
    /** Cleared, pings go unanswered, as from a server that hangs. */
    public volatile boolean answerPings = true;

    public AmsServer(int port) throws IOException {
        passwords.put("demo", DEMO_PASSWORD);
        AmsClient sink = new AmsClient();
        sink.state = ConnectState.CONNECTED;
        sink.listener = new AMSClientListener() {
            @Override
            public void onReceived(ProtocolData data) {
                WebSocket to = asked.remove(data.getSeq());
                reply(to != null ? to : socket, data);
            }

            @Override
            public void onClosed() {
            }

            @Override
            public void onConnectFailure() {
            }

            @Override
            public void onConnected() {
            }

            @Override
            public void onRecvPong() {
            }
        };
        mock.sink = sink;
        mock.started = false;
        mock.alarmCountdown = 30;
        mock.waveCountdown = 5;
        mock.queue = new LinkedBlockingQueue<>();
        mock.executor = new ScheduledThreadPoolExecutor(1);
        mock.state = DemoDataSeeder.instance;
        mock.handler = DemoMessageHandler.INSTANCE;
        // the demo logic's worker, as QueueWorkerThread runs it, with this server's own answers first
        Thread worker = new Thread(() -> {
            while (!mock.started) {
                try {
                    Message message = (Message) mock.queue.take();
                    if (message.getType() == MessageType.MSG_ONE_SECONDS) {
                        MobileServerMock.tick(mock);
                    } else if (message.getType() == MessageType.MSG_ON_DATA_RECEIVE && !answer((ProtocolData) message.getObject())) {
                        MobileServerMock.handleMessage(mock, message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        worker.setDaemon(true);
        worker.start();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!"/appdownload".equals(request.getPath())) {
                    return new MockResponse().withWebSocketUpgrade(AmsServer.this);
                }
                try {
                    return new MockResponse().setBody(new Buffer().write(Files.readAllBytes(Paths.get(System.getProperty("updateFile", "")))));
                } catch (IOException e) {
                    // no update package given
                    return new MockResponse().setResponseCode(404);
                }
            }
        });
        server.start(InetAddress.getLoopbackAddress(), port);
    }

    /** The demo logic's state, e.g. alarmCountdown = 1 pushes the next alarm on the next tick. */
    public MobileServerMock demo() {
        return mock;
    }

    /** Closes the connection holding the session (1001, going away). */
    public void drop() {
        WebSocket current = socket;
        if (current != null) {
            current.close(1001, "going away");
        }
    }

    public void shutdown() throws IOException {
        mock.started = true;
        mock.executor.shutdown();
        // wakes the worker, which then sees it is stopped
        mock.queue.offer(new Message(MessageType.MSG_ON_CLIENT_CLOSED, null));
        server.shutdown();
    }

    private static ProtocolData packet(int type, int functionId, int seq, Object model) {
        ProtocolData data = new ProtocolData();
        data.setType((byte) type);
        data.setClassId(1);
        data.setFunctionId(functionId);
        data.setSeq(seq);
        data.setModelObject(model);
        return data;
    }

    private static String key(String userName) {
        return userName.toLowerCase(Locale.ROOT);
    }

    /** A field the query gives must be the bed's. */
    private static boolean matches(String given, String field) {
        return given.isEmpty() || given.equals(field);
    }

    /**
     * Sends on this connection. A login the demo logic accepts gives the connection its session,
     * as does a handshake it answers logged in while no other open connection holds it (a
     * reconnection); while one does, that handshake is answered as not logged in.
     */
    private void reply(WebSocket to, ProtocolData data) {
        Object model = data.getModelObject();
        if (model instanceof HandShakeServer && ((HandShakeServer) model).getLogined() && socket != null && socket != to) {
            data.setModelObject(HandShakeServer.newBuilder((HandShakeServer) model).setLogined(false).build());
        } else if (model instanceof HandShakeServer && ((HandShakeServer) model).getLogined()
                || model instanceof LoginRes && ((LoginRes) model).getResultType() == LoginRes.LoginResultType.SUCCESS) {
            socket = to;
            user = model instanceof LoginRes ? ((LoginRes) model).getUser() : ((HandShakeServer) model).getUser();
        }
        if (to != null) {
            to.send(ByteString.of(codec.encode(data)));
        }
    }

    /** Answers a request the demo logic has no answer for; false hands it to the demo logic. */
    private boolean answer(ProtocolData request) throws Exception {
        WebSocket from = asked.get(request.getSeq());
        Object model;
        if (request.getClassId() != 1) {
            return false;
        }
        switch (request.getFunctionId()) {
            case 5:
                LoginReq login = (LoginReq) request.getModelObject();
                if (!login.getPassword().equals(passwords.get(key(login.getUsername())))) {
                    model = LoginRes.newBuilder().setResultType(LoginRes.LoginResultType.USERNAME_PASSWORD_ERROR).build();
                    break;
                }
                request.setModel(LoginReq.newBuilder(login).setPassword(DEMO_PASSWORD).build().toByteArray());
                // falls through: the demo logic checks the auth code and starts the session
            case 3:
                if (!mock.state.showAlerts) {
                    return false;
                }
                // The demo logic takes no auth code or login request while its one session lasts:
                // its handlers are called here, and a login they accept moves the session.
                asked.remove(request.getSeq());
                ProtocolData result = request.getFunctionId() == 3 ? mock.handler.handleAuthCode(request) : mock.handler.handleLogin(request);
                WebSocket first = socket;
                if (result.getModelObject() instanceof LoginRes && ((LoginRes) result.getModelObject()).getResultType() == LoginRes.LoginResultType.SUCCESS
                        && first != null && first != from) {
                    reply(first, packet(1, 9, AMSProtocol.getInstance().getSeq(), PassiveLogoutReq.newBuilder()
                            .setLogoutType(PassiveLogoutReq.PassiveLogoutType.USER_CONFLICT)
                            .setConflictDeviceName(((LoginReq) request.getModelObject()).getDeviceId()).build()));
                }
                reply(from, result);
                return true;
            case 7:
                // Only the connection holding the session ends it: one logged out by another's
                // login has none.
                if (from != socket) {
                    return true;
                }
                socket = null;
                return false;
            case 11:
                // a password change: the old password must be the user's, the new one another
                ChangePasswordReq change = (ChangePasswordReq) request.getModelObject();
                ChangePasswordRes.ChangePasswordResultType outcome = !change.getOldPassword().equals(passwords.get(key(change.getUsername())))
                        ? ChangePasswordRes.ChangePasswordResultType.ERROR_OLD_PASSWORD_WRONG
                        : change.getNewPassword().equals(change.getOldPassword())
                        ? ChangePasswordRes.ChangePasswordResultType.ERROR_NEW_PASSWORD_IS_SAME_WITH_OLD
                        : ChangePasswordRes.ChangePasswordResultType.SUCCESS;
                if (outcome == ChangePasswordRes.ChangePasswordResultType.SUCCESS) {
                    passwords.put(key(change.getUsername()), change.getNewPassword());
                }
                model = ChangePasswordRes.newBuilder().setResultType(outcome).build();
                break;
            case 17:
                // the care groups the demo beds are in, of every department (the request names none)
                model = CaregroupRes.newBuilder().addAllCaregroup(BedRoster.beds.stream().map(bed -> Caregroup.newBuilder()
                        .setFacility(bed.getFacility()).setDepartment(bed.getDepartment()).setCaregroupName(bed.getCaregroup()).build())
                        .distinct().collect(Collectors.toList())).build();
                break;
            case 64:
                // an audit log: acked
                model = null;
                break;
            case 66:
                // the department of the session's user, as the demo logic's user record names it
                UserBelongToDepartmentRes.Builder departments = UserBelongToDepartmentRes.newBuilder();
                if (from == socket && user != null) {
                    departments.addDepartment(DepartmentOutClass.Department.newBuilder().setFacility(user.getFacility()).setDepartment(user.getDepartment()).build());
                }
                model = departments.build();
                break;
            case 68:
                // the first demo bed whose fields are those given; the demo beds carry no visit id
                QueryBedInfoReq query = (QueryBedInfoReq) request.getModelObject();
                BasisOuterClass.BedInfo bed = BedRoster.beds.stream().filter(b -> query.getVId().isEmpty()
                        && matches(query.getMedicalNo(), b.getMedicalNo()) && matches(query.getFacility(), b.getFacility())
                        && matches(query.getDepartment(), b.getDepartment()) && matches(query.getRoomNumber(), b.getRoomNo())
                        && matches(query.getBedNumber(), b.getBedNo())).findFirst().orElse(null);
                model = bed == null ? QueryBedInfoRes.newBuilder().setPromptType(QueryBedInfoRes.ResultType.FAILURE).build()
                        : QueryBedInfoRes.newBuilder().setPromptType(QueryBedInfoRes.ResultType.SUCCESS).setBedinfo(bed).build();
                break;
            case 70:
                // logged in: this connection holds the session
                model = CheckLoginStateRes.newBuilder().setLogined(from == socket).build();
                break;
            case 77:
                // the version of the update package given, else the app's own: nothing to update
                Context app = AlarmGuardApp.getInstance();
                int version = Integer.getInteger("updateVersion", app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode);
                model = APPVersionRes.newBuilder().setAlarmGuardVersion(version).setMobileViewerVersion(version).build();
                break;
            default:
                return false;
        }
        asked.remove(request.getSeq());
        reply(from, packet(2, request.getFunctionId() + 1, request.getSeq(), model));
        return true;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        open.incrementAndGet();
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        byte[] data = bytes.toByteArray();
        if (codec.isPingPackage(data)) {
            if (answerPings) {
                webSocket.send(ByteString.of(codec.getPongPackage()));
            }
            return;
        }
        if (codec.isPongPackage(data)) {
            return;
        }
        try {
            ProtocolData request = codec.decode(data);
            asked.put(request.getSeq(), webSocket);
            mock.putProtocolData(request);
        } catch (AMSParseException | InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        webSocket.close(1000, null);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        closed(webSocket);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        closed(webSocket);
    }

    private void closed(WebSocket webSocket) {
        open.decrementAndGet();
        if (socket == webSocket) {
            socket = null;
        }
    }
}
