/*
 * Keeps the heartbeat with the server going by sending pings through HandshakeManager's agent and
 * watching for the matching pong. Work arrives as intents whose "command" extra picks the step: 2
 * starts once, 1 sends a ping (the repeating alarm timer fires this), 4 checks for a missed pong,
 * and 3 stops the service. A pong, delivered through the AMSAgent listener, sets pongReceived and
 * schedules the next ping after a backoff delay that grows with the number of pongs. System events
 * reset the backoff on reconnect and cancel the timer on disconnect. The fields connectState,
 * pongReceived and backoff carry the state between these callbacks.
 */
package com.wellania.alarmguard.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

import alarm.notification.AlarmServiceBinder;

import app.alarm.sync.HandshakeManager;
import app.alarm.sync.ProtocolClient;
import app.log.Log2;

import com.wellania.alarmguard.manager.HeartConnectState;
import com.wellania.alarmguard.network.AMSAgent;
import com.wellania.alarmguard.network.AMSSystemEventListener;

import heartbeat.HeartBeatBackoff;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.SystemEvent;

/**
 * 心跳服务
 */

public class HeartBeatService extends Service implements AMSSystemEventListener {
    private static final String TAG = "HeartBeatService";

    public final AlarmServiceBinder binder = new AlarmServiceBinder();
    /**
     * Written by sendPing and onSystemEvent and read by the pong check; a missed pong causes a
     * disconnect only while this is CONNECTED.
     */
    public volatile HeartConnectState connectState;

    public final HeartBeatBackoff backoff;

    /**
     * Starts true, so a pong check that runs before any ping has been sent does not disconnect.
     */
    public volatile boolean pongReceived;
    public boolean serviceStarted ;

    /**
     * The backoff starts with zero counted pongs and a 5000 ms interval, the same values a
     * reconnect event restores.
     */
    public HeartBeatService() {
        super();
        backoff = new HeartBeatBackoff(5);
        backoff.times = 0;
        backoff.timerValue = 5 * 1000;
        pongReceived = true;
        serviceStarted = false;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * 使alarm接受系统事件。
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        Log2.debug(TAG, "onCreate");
        // Both registrations are needed for onSystemEvent and onRecvPong to be called; onDestroy
        // removes both of them.
        EventBus.getDefault().register(this);
        AMSAgent.getInstance().addSystemEventListener(this);

    }

    /**
     * service摧毁.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        AMSAgent.getInstance().subSystemEventListener(this);
        serviceStarted = false;
        // Only the ping alarm is cancelled here; the pong-check alarm uses a different request
        // code.
        cancelHeartTimer();
        Log2.debug(TAG, "onDestroy");
    }

    /**
     * 定时器中的消息。
     */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is possible when the system restarts the service, and it is ignored here.
        if (intent != null) {
            int command = intent.getIntExtra("command", -1);
            switch (command) {
                case 1:
                    sendPing();
                    break;
                case 3: {
                    cancelHeartTimer();
                    Log2.debug(TAG, "stop service");
                    stopSelf();
                    break;
                }
                case 2: {
                    // The guard means repeated start commands send only one initial ping;
                    // onDestroy clears it so a later start works again.
                    if (serviceStarted == false) {
                        serviceStarted = true;
                        Log2.debug(TAG, "start service");
                        sendPing();
                    }
                    break;
                }
                case 4: {
                    Log2.extraInfo(TAG, "check Pong");
                    // The connection is dropped only if no pong has arrived since the last ping
                    // and the state is still CONNECTED, as sendPing set it.
                    if ((! pongReceived) && (connectState == HeartConnectState.CONNECTED)) {
                        Log2.extraInfo(TAG, "pong timeout");
                        HandshakeManager.INSTANCE.agent.disconnect();
                    }
                    break;
                }
                default:
                    {
                        break;
                    }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 取消心跳定时器。
     */
    public final void cancelHeartTimer() {
        // The PendingIntent must match createHeartTimer's exactly in component, request code 0 and
        // flags for cancel to find it; extras play no part in that match.
        Intent intent = new Intent(this, HeartBeatService.class);
        intent.putExtra("command", 1);
        PendingIntent pt = PendingIntent
            .getService(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        am.cancel(pt);
        Log2.extraInfo(TAG, "cancel heart timer");
    }

    /**
     * 重设计时器。
     */
    public final void createHeartTimer() {

        Intent intent = new Intent(this, HeartBeatService.class);
        intent.putExtra("command", 1);
        PendingIntent pt = PendingIntent
            .getService(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        // An exact, idle-allowed wakeup alarm on elapsed realtime lets the ping fire during doze
        // and is unaffected by wall-clock changes.
        am.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP,
            SystemClock.elapsedRealtime() + backoff.timerValue, pt);
        Log2.extraInfo(TAG, "create heart timer");
    }

    /**
     * 发送ping，并设置检查pong的定时器。
     */
    public final void sendPing() {
        ProtocolClient client = HandshakeManager.INSTANCE;
        // When the agent is not connected, nothing is sent and no timer is set, so the ping chain
        // waits for a pong or a reconnect event.
        if (client.agent.isConnected()) {
            connectState = HeartConnectState.CONNECTED;
            pongReceived = false;
            Log2.extraInfo(TAG, "ping");
            client.agent.ping();
            Intent intent = new Intent(this, HeartBeatService.class);
            intent.putExtra("command", 4);
            PendingIntent pt = PendingIntent
                .getService(this, 1, intent, PendingIntent.FLAG_IMMUTABLE);
            AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
            am.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + 3000L, pt);
            Log2.extraInfo(TAG, "create check pong timer");
        }
    }

    /**
     * 收pong。调整定时器。
     */
    @Override
    public final void onRecvPong() {
        pongReceived = true;
        Log2.extraInfo(TAG, "recv pong.");
        // Each pong raises the count, which sets the next delay: pongs 1–5 give 5 s, 6–10 give 10
        // s, 11–20 give 20 s, 21–40 give 40 s, and from the 41st on the delay is 58 s.
        backoff.times = backoff.times + 1;
        if (backoff.times <= 5) {
            backoff.timerValue = 5 * 1000;
        } else if (backoff.times > 5 && backoff.times <= 10) {
            backoff.timerValue = 10 * 1000;
        } else if (backoff.times > 10 && backoff.times <= 20) {
            backoff.timerValue = 20 * 1000;
        } else if (backoff.times > 20 && backoff.times <= 40) {
            backoff.timerValue = 40 * 1000;
        } else {
            backoff.timerValue = 60 * 1000 - 2000;
        }
        createHeartTimer();
    }

    /**
     * 处理系统连接状态事件。
     *
     * @param event 系统连接事件。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemEvent(SystemEvent event) {
        Log2.debug(TAG, "onSystemEvent " + event.type.name());
        // The switch uses the enum's ordinal position, so changing the order of SystemEvent's type
        // constants changes which branch runs.
        switch (event.type.ordinal()) {
            case 1: {
                // On reconnect the backoff goes back to 5 s, and the timer is rescheduled so
                // pinging resumes without a start command.
                connectState =  HeartConnectState.RECONNECTED;
                backoff.times = 0;
                backoff.timerValue = 5 * 1000;
                createHeartTimer();
                break;
            }
            case 2: {
                connectState = HeartConnectState.DISCONNECTED;
                cancelHeartTimer();
                break;
            }
            default:
                break;
        }
    }
}
