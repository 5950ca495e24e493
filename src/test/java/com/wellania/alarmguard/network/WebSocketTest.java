/*
 * Drives the app's websocket link against a local AmsServer on a fresh port: login, a second
 * client logging in with the same account, heartbeat pings and pongs, reconnection after a dropped
 * connection, switching servers, and the setup screen's network test. The heartbeat test starts
 * HeartBeatService by hand and fires its scheduled alarms through Robolectric's AlarmManager
 * shadow, feeding each resulting intent back into the same service. The tear-down logs out and
 * waits for the logout to be seen before it stops the server, because the AMSAgent and
 * LoginManager singletons persist between tests.
 */
package com.wellania.alarmguard.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.TestSupport;
import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.manager.HeartConnectState;
import com.wellania.alarmguard.network.gpb.LoginOuterClass;
import com.wellania.alarmguard.service.HeartBeatService;
import com.wellania.alarmguard.ui.AlarmGuardMainActivity;
import com.wellania.alarmguard.ui.account.LoginActivity;
import com.wellania.alarmguard.ui.setup.ServerSetupActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import com.google.protobuf.MessageLite;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import alarm.client.DemoDataSeeder;
import amsserver.AmsServer;
import app.alarm.sync.HandshakeManager;
import app.alarm.sync.LoginManager;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/** The websocket transport against the stand-in AMS server: login, a second phone's login, heartbeat, reconnect, network test. */
@RunWith(RobolectricTestRunner.class)
public class WebSocketTest {
    /**
     * The agent is a singleton, so its connection state carries over from earlier tests unless the
     * tear-down resets it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final AMSAgent agent = AMSAgent.getInstance();
    private AmsServer server;
    private int port;
    private ServiceController<HeartBeatService> heartbeat;
    private ActivityController<ServerSetupActivity> serverSetup;
    /**
     * Incremented before each startCommand, so every command delivered to the service has a new
     * start id.
     */
    private int startId;

    @Before
    public void startServer() throws Exception {
        // A new free port for each test keeps one test's server from answering another test's
        // link.
        port = TestSupport.freePort();
        server = new AmsServer(port);
    }

    @After
    public void logOutAndStop() throws Exception {
        // Parts a test never started stay null and are skipped.
        if (heartbeat != null) {
            heartbeat.destroy();
        }
        if (serverSetup != null) {
            serverSetup.pause().stop().destroy();
        }
        if (LoginManager.instance.loggedIn) {
            // Connection state is read before logout, which may change it; the wait for the alerts
            // flag below runs only if the link was up.
            boolean connected = agent.isConnected();
            AlarmGuardApp.getInstance().logout();
            if (connected) {
                TestSupport.pumpUntil("logout", 5, () -> !DemoDataSeeder.instance.showAlerts);
            }
        }
        // The server is stopped last, after the logout has had a chance to reach it.
        TestSupport.stopStandIn(server);
    }

    /** The device set up as TestSupport.launch does it, with the server address at the stand-in (SSL off). */
    private LoginActivity launchToLogin() {
        TestSupport.useStandIn(port);
        return TestSupport.launch();
    }

    /** A request of another phone, encoded as the app's link sends it. */
    private static ByteString request(int functionId, MessageLite model) {
        // The header is the same for every call; only the function id and the message vary, and
        // the message may be null.
        ProtocolData data = new ProtocolData();
        data.setType((byte) 1);
        data.setClassId(1);
        data.setFunctionId(functionId);
        data.setSeq(AMSProtocol.getInstance().getSeq());
        data.setModelObject(model);
        return ByteString.of(new AMSCodec().encode(data));
    }

    /** The host's part: runs the HeartBeatService the app started in AlarmGuardApp.onCreate. */
    private HeartBeatService startHeartbeat() {
        Intent start;
        // Skips any other services the app started until it finds the HeartBeatService intent.
        do {
            start = shadowOf(app).getNextStartedService();
        } while (!HeartBeatService.class.getName().equals(start.getComponent().getClassName()));
        // The service is built from the app's own start intent, so it sees the same extras that
        // the app passed.
        heartbeat = Robolectric.buildService(HeartBeatService.class, start).create().startCommand(0, ++startId);
        return heartbeat.get();
    }

    private ShadowAlarmManager.ScheduledAlarm alarm(int command) {
        // Finds a scheduled alarm by the "command" extra of the intent saved in its PendingIntent;
        // -1 stands in for a missing extra, and null is returned when no alarm matches.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getSavedIntent().getIntExtra("command", -1) == command) {
                return alarm;
            }
        }
        return null;
    }

    /** The alarm the service set for this command goes off, and the service gets its intent. */
    private void fire(int command) {
        ShadowAlarmManager.ScheduledAlarm alarm = alarm(command);
        if (alarm == null) {
            fail("no alarm set for command " + command);
        }
        // Clearing the list first makes the next started service below the one this alarm
        // produced.
        shadowOf(app).clearStartedServices();
        shadowOf(app.getSystemService(AlarmManager.class)).fireAlarm(alarm);
        // The intent is delivered to the existing service controller, so the service keeps its
        // state between fires.
        heartbeat.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, ++startId);
    }

    @Test
    public void logsInOverTheWebsocket() {
        assertEquals(AlarmGuardMainActivity.class, TestSupport.logIn(launchToLogin(), "demo", "demo").getClass());
        assertTrue(LoginManager.instance.loggedIn);
        assertTrue(agent.isConnected());
        // Exactly one connection is open on the server after login.
        assertEquals(1, server.open.get());
    }

    @Test
    public void aSecondPhonesLoginLogsTheFirstOut() throws Exception {
        Activity main = TestSupport.logIn(launchToLogin(), "demo", "demo");
        BlockingQueue<ByteString> frames = new LinkedBlockingQueue<>();
        // A second client, made with OkHttp directly, collects every binary frame it receives in
        // the queue.
        WebSocket phone = new OkHttpClient().newWebSocket(new Request.Builder().url("ws://127.0.0.1:" + port).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                frames.add(bytes);
            }
        });
        // Function 3 is sent with no message, and the first reply is read as an AuthCode.
        phone.send(request(3, null));
        String code = ((LoginOuterClass.AuthCode) new AMSCodec().decode(frames.poll(5, TimeUnit.SECONDS).toByteArray()).getModelObject()).getCode();
        // The login reuses the demo account with the code just received and device id "Phone 2".
        phone.send(request(5, LoginOuterClass.LoginReq.newBuilder().setUsername("demo").setPassword("demo").setAuthCode(code).setDeviceId("Phone 2").build()));
        // Passes once the first phone's app has started LoginActivity again.
        TestSupport.pumpUntil("login screen", 5, () -> {
            Intent next = TestSupport.nextStarted();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // The toast joins the conflict message, the mobile label and the other client's device id.
        assertEquals(main.getString(R.string.account_login_conflict) + " " + main.getString(R.string.mobile) + ": Phone 2", ShadowToast.getTextOfLatestToast());
        assertTrue(!LoginManager.instance.loggedIn);
        phone.close(1000, null);
    }

    @Test
    public void pongKeepsTheSessionAndAMissingPongDropsIt() {
        HeartBeatService service = startHeartbeat();
        TestSupport.logIn(launchToLogin(), "demo", "demo");
        // Waits until the service has scheduled an alarm for command 1.
        TestSupport.pumpUntil("first ping armed", 5, () -> alarm(1) != null);

        fire(1);
        // After firing command 1, the service must record a pong and schedule command 1 again.
        TestSupport.pumpUntil("pong", 5, () -> service.pongReceived && alarm(1) != null);
        fire(4);
        TestSupport.pumpFor(500);
        assertTrue(agent.isConnected());
        assertEquals(HeartConnectState.CONNECTED, service.connectState);

        // From here the server leaves pings unanswered, so the next round of commands 1 and 4 must
        // lead the service to DISCONNECTED.
        server.answerPings = false;
        fire(1);
        fire(4);
        TestSupport.pumpUntil("disconnect noticed", 5, () -> service.connectState == HeartConnectState.DISCONNECTED);
        assertTrue(!service.pongReceived);
    }

    @Test
    public void droppedConnectionIsReestablished() {
        TestSupport.logIn(launchToLogin(), "demo", "demo");
        server.drop();
        // The agent must first report CLOSED, so the reconnect that follows is a new link and not
        // the old one surviving.
        TestSupport.pumpUntil("drop noticed", 5, () -> agent.getConnectState() == ConnectState.CLOSED);
        // The reconnect may take up to 15 seconds, and the login state must still hold afterwards.
        TestSupport.pumpUntil("reconnected", 15, () -> agent.isConnected() && server.open.get() == 1);
        assertTrue(LoginManager.instance.loggedIn);
    }

    @Test
    public void switchingServersReportsNothingOfTheCancelledLink() throws Exception {
        int otherPort = TestSupport.freePort();
        AmsServer other = new AmsServer(otherPort);
        List<String> heard = new CopyOnWriteArrayList<>();
        // The proxy listener records the name of every callback, so the check below also catches
        // callbacks the test does not expect.
        AMSClient client = new AMSClient((AMSClientListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {AMSClientListener.class}, (proxy, method, args) -> {
                    heard.add(method.getName());
                    return null;
                }));
        client.connect("ws://127.0.0.1:" + port);
        TestSupport.pumpUntil("first server", 5, client::isConnected);
        // Connecting again while the first link is up must close it, as server.open dropping to 0
        // shows.
        client.connect("ws://127.0.0.1:" + otherPort);
        TestSupport.pumpUntil("second server", 5, () -> other.open.get() == 1 && server.open.get() == 0);
        // Extra time lets late callbacks from the closed link arrive before the list is checked;
        // only two onConnected calls may appear.
        TestSupport.pumpFor(500);
        assertEquals(Arrays.asList("onConnected", "onConnected"), heard);
        assertTrue(client.isConnected());
        client.disconnect();
        other.shutdown();
    }

    @Test
    public void networkTestReportsSuccessAndFailure() throws Exception {
        serverSetup = Robolectric.buildActivity(ServerSetupActivity.class).setup();
        ServerSetupActivity setup = serverSetup.get();
        setup.serverAddrInput.setText("127.0.0.1");
        setup.serverPortInput.setText(String.valueOf(port));
        setup.sslSwitch.setChecked(false);
        setup.networkTestButton.performClick();
        TestSupport.pumpUntil("success", 10, () -> setup.testResultText.getVisibility() == View.VISIBLE);
        assertEquals(setup.getString(R.string.network_test_success), setup.testResultText.getText().toString());

        // A newly found free port has no server listening on it, so the second test must fail.
        setup.serverPortInput.setText(String.valueOf(TestSupport.freePort()));
        // Editing the port is expected to close the agent's link before the next test runs.
        TestSupport.pumpUntil("closed", 5, () -> !agent.isConnected());
        TestSupport.pumpFor(500);
        setup.networkTestButton.performClick();
        TestSupport.pumpUntil("failure", 10, () -> setup.testResultText.getVisibility() == View.VISIBLE);
        assertEquals(setup.getString(R.string.network_test_failure), setup.testResultText.getText().toString());
    }
}
