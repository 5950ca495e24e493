/*
 * Registers itself on the default EventBus and collects system, data and timeout events in a
 * CopyOnWriteArrayList, so the polling checks can iterate while events are added. Before each test
 * it points the app at the demo server, connects through HandshakeManager and waits for the
 * handshake event; afterwards it unregisters, logs out and disconnects the agent. reply waits for
 * a data event with given class and function ids and removes it, so a repeated request needs a
 * fresh reply. login chains two requests: 1/3 fetches the auth code answered by 1/4, then 1/5
 * sends the credentials answered by 1/6.
 */
package app.alarm.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.wellania.alarmguard.TestSupport;
import com.wellania.alarmguard.manager.event.SystemEventType;
import com.wellania.alarmguard.network.gpb.LoginOuterClass.LoginReq;
import com.wellania.alarmguard.network.gpb.LoginOuterClass.LoginRes;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import alarm.cache.AppSettings;
import events.DataEvent;
import events.SendTimeoutEvent;
import events.SystemEvent;

/** Connect, handshake and log in against the in-app demo server, through the app's managers. */
@RunWith(RobolectricTestRunner.class)
public class DemoSessionTest {
    private final List<Object> events = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onSystemEvent(SystemEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onDataEvent(DataEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onTimeout(SendTimeoutEvent event) {
        events.add(event);
    }

    @Before
    public void connect() throws Exception {
        EventBus.getDefault().register(this);
        TestSupport.useDemoServer();
        HandshakeManager.INSTANCE.connect(AppSettings.instance.getServerUrl());
        TestSupport.pumpUntil("handshake", 5, () -> events.stream().anyMatch(
                e -> e instanceof SystemEvent && ((SystemEvent) e).type == SystemEventType.HANDSHAKE_SUCCESS));
    }

    @After
    public void logOutAndDisconnect() {
        EventBus.getDefault().unregister(this);
        TestSupport.logOut();
        HandshakeManager.INSTANCE.agent.disconnect();
    }

    private DataEvent reply(int classId, int functionId) {
        TestSupport.pumpUntil(classId + "/" + functionId, 5, () -> find(classId, functionId) != null);
        DataEvent event = find(classId, functionId);
        // Removing the matched event keeps a second login from reading the first one's stale 1/4
        // or 1/6 reply.
        events.remove(event);
        return event;
    }

    private DataEvent find(int classId, int functionId) {
        for (Object e : events) {
            if (e instanceof DataEvent && ((DataEvent) e).classId == classId && ((DataEvent) e).functionId == functionId) {
                return (DataEvent) e;
            }
        }
        return null;
    }

    private LoginRes.LoginResultType login(String user, String password, boolean rightCode) {
        LoginManager manager = LoginManager.instance;
        manager.query(1, 3, manager.protocol.getSeq());
        String code = (String) reply(1, 4).payload;
        LoginReq request = LoginReq.newBuilder().setUsername(user).setPassword(password)
                .setAuthCode(rightCode ? code : code + "0").build();
        manager.queryWithData(1, 5, manager.protocol.getSeq(), request.toByteArray());
        return ((LoginRes) reply(1, 6).payload).getResultType();
    }

    @Test
    public void demoUserLogsInWithTheAuthCode() {
        assertEquals(LoginRes.LoginResultType.SUCCESS, login("demo", "demo", true));
        // loggedIn is set after the reply arrives, so the test waits for it before reading the
        // stored user.
        TestSupport.pumpUntil("login stored", 2, () -> LoginManager.instance.loggedIn);
        assertEquals("demo", AppSettings.instance.getUser().getUsername());
    }

    @Test
    public void wrongPasswordOrCodeIsRefused() {
        assertEquals(LoginRes.LoginResultType.USERNAME_PASSWORD_ERROR, login("demo", "wrong", true));
        // The second login asks for a new code, as the earlier reply was consumed.
        assertEquals(LoginRes.LoginResultType.AUTH_CODE_ERROR, login("demo", "demo", false));
        assertFalse(LoginManager.instance.loggedIn);
    }

    @Test
    public void pushedGradeAlarmReachesTheCache() throws Exception {
        assertEquals(LoginRes.LoginResultType.SUCCESS, login("demo", "demo", true));
        NorvaRiaManager beds = NorvaRiaManager.INSTANCE;
        // The bed query 1/52 and its reply 1/53 come before the push.
        beds.queryWithData(1, 52, beds.protocol.getSeq(), NorvaRiaManager.buildNorvaRiaRequest().build().toByteArray());
        reply(1, 53);
        TestSupport.pushAlarmNow();
        TestSupport.pumpUntil("pushed alarm in the cache", 5, () -> !AlarmManager2.instance.cache.getAlarmList().isEmpty());
    }

    @Test
    public void unansweredQueryPostsItsTimeout() {
        LoginManager manager = LoginManager.instance;
        manager.query(1, 70, manager.protocol.getSeq());
        // The test expects no reply to 1/70, so only the manager's own timeout event can end this
        // wait of up to six seconds.
        TestSupport.pumpUntil("time-out", 6, () -> events.stream().anyMatch(e -> e instanceof SendTimeoutEvent
                && ((SendTimeoutEvent) e).classId == 1 && ((SendTimeoutEvent) e).functionId == 70));
    }
}
