/*
 * Plays the server side of the alarm protocol with generated data: handleMessage answers each
 * client packet according to its class and function id, and tick pushes random alarms and event
 * notifications on a countdown. Replies and alarm pushes go straight to sink.listener.onReceived,
 * while putProtocolData sends packets back through queue as MSG_ON_DATA_RECEIVE messages. Both
 * paths share the DemoDataSeeder flags, its departmentList of active alarms and its alarmHistory,
 * and tick also uses the two countdown fields. Class 1 function 5 has to come first, because it
 * creates the executor that queues MSG_ONE_SECONDS every second; class 1 function 7 shuts that
 * executor down and clears the queue.
 */
package alarm.client;

import com.google.protobuf.InvalidProtocolBufferException;
import com.wellania.alarmguard.manager.config.NullException;
import com.wellania.alarmguard.manager.model.Department;
import com.wellania.alarmguard.network.AMSProtocol;
import com.wellania.alarmguard.network.Message;
import com.wellania.alarmguard.network.MessageType;
import com.wellania.alarmguard.network.ProtocolData;
import com.wellania.alarmguard.network.gpb.AlarmOuterClass;
import com.wellania.alarmguard.network.gpb.BasisOuterClass;
import com.wellania.alarmguard.network.gpb.EventNotificationOuterClass;

import app.log.Log2;
import app.alarm.sync.AlarmManager2;
import alarm.cache.AppSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class MobileServerMock {
    public boolean started;
    /**
     * Holds Message objects that another thread consumes, both the one-second MSG_ONE_SECONDS
     * markers and packets routed back through putProtocolData.
     */
    public LinkedBlockingQueue queue;
    public AmsClient sink;
    public ScheduledThreadPoolExecutor executor;
    /**
     * Ticks left before the next event-notification round; tick resets it to 5 after each round.
     */
    public int waveCountdown;
    /**
     * Ticks left before the next alarm push; tick resets it to 30 after each push.
     */
    public int alarmCountdown;
    public DemoDataSeeder state;
    public DemoMessageHandler handler;

    /**
     * Each call decrements whichever countdowns are active and acts only when one reaches 1, so
     * the alarm branch fires about every 30 ticks and the wave branch every 5. The two branches
     * need opposite values of verbose, so at most one of them runs on any tick.
     */
    public static void tick(MobileServerMock self) {
        DemoDataSeeder svc = self.state;
        AmsClient client = self.sink;
        DemoMessageHandler hub = self.handler;

        if (svc.verbose && svc.showAlerts && !svc.seeded && svc.bedList.size() > 0) {
            int countdown = self.alarmCountdown;
            if (countdown == 1) {
                List alarms;
                synchronized (AlarmManager2.instance) {
                    alarms = AlarmManager2.instance.cache.getAlarmList();
                }

                ProtocolData pushPacket = null;

                // New alarms are generated only while the alarm cache holds fewer than 30 entries;
                // otherwise this tick falls through to the queued class 2 / function 5 packet.
                if (alarms.size() < 30) {
                    int depCount = svc.departmentList.size();
                    int bedCount = svc.bedList.size();
                    // Limits the active list to AlarmFactory.alarms.size() times the bed count,
                    // e.g. 5 × 4 = 20 entries; once it holds 20, no fresh alarm is made.
                    if (depCount < AlarmFactory.alarms.size() * bedCount) {
                        BasisOuterClass.BedInfo targetBed;
                        BasisOuterClass.Alarm fresh;
                        // Pick a random bed and alarm until the alarm is not already active on that device.
                        while (true) {
                            targetBed = (BasisOuterClass.BedInfo) hub.state.bedList.get(new Random().nextInt(hub.state.bedList.size()));
                            fresh = AlarmFactory.INSTANCE.randomAlarm(targetBed);
                            boolean alreadyActive = false;

                            // With no active alarms there is nothing to collide with, so the first
                            // random pick is kept.
                            if (hub.state.departmentList.size() == 0) {
                                break;
                            }

                            for (Object candidate : hub.state.departmentList) {
                                BasisOuterClass.Alarm existing = (BasisOuterClass.Alarm) candidate;
                                // A pick counts as a duplicate only when both the tag and the
                                // device id match an active alarm; the same tag on another bed is
                                // allowed.
                                if (existing.getTag() == fresh.getTag() && existing.getDeviceId() == fresh.getDeviceId()) {
                                    alreadyActive = true;
                                }
                            }

                            if (!alreadyActive) {
                                break;
                            }
                        }

                        AlarmOuterClass.GradeAlarmReq gradeReq;
                        // Alarm type 3 is sent as a bare grade request, while any other type also
                        // carries the wave history and the simulated parameters for its bed.
                        if (fresh.getAlarmType() == 3) {
                            gradeReq = AlarmOuterClass.GradeAlarmReq.newBuilder().setAction(3).setAlarm(fresh).setBedInfo(targetBed).build();
                        } else {
                            // The batch starts with the fresh alarm and then adds every active
                            // alarm on the same device, so the parameter simulation sees all of
                            // that bed's alarms.
                            ArrayList batch = new ArrayList();
                            batch.add(fresh);

                            for (Object ea : hub.state.departmentList) {
                                BasisOuterClass.Alarm existing = (BasisOuterClass.Alarm) ea;
                                if (existing.getDeviceId() == targetBed.getDeviceId()) {
                                    batch.add(existing);
                                }
                            }

                            WaveSimulator gen = WaveSimulator.Instance;
                            ArrayList waveData = new ArrayList<>();
                            // Only history arrays 0, 3 and 4 of the WaveSimulator are attached, so
                            // historyArrays must hold at least five entries.
                            waveData.add((BasisOuterClass.HistoryWaveDataArray) gen.historyArrays.get(0));
                            waveData.add((BasisOuterClass.HistoryWaveDataArray) gen.historyArrays.get(3));
                            waveData.add((BasisOuterClass.HistoryWaveDataArray) gen.historyArrays.get(4));

                            ArrayList params = ParameterSimulator.instance.simulateParameters(targetBed, batch, false);

                            gradeReq = AlarmOuterClass.GradeAlarmReq.newBuilder().setAction(3).setAlarm(fresh).setBedInfo(targetBed)
                                    .addAllHistoryWaveDataArray(waveData).addAllParameters(params).build();
                        }

                        // Recording the alarm as active keeps later ticks from picking the same
                        // tag and device again and adds it to later batches for this bed.
                        hub.state.departmentList.add(fresh);

                        ProtocolData sn = new ProtocolData();
                        sn.setModelObject(gradeReq);
                        sn.setFunctionId(1);
                        sn.setClassId(2);
                        sn.setType((byte) 1);
                        // Every push takes a fresh sequence number from AMSProtocol, so it is
                        // never tied to a client request.
                        sn.setSeq(AMSProtocol.getInstance().getSeq());
                        pushPacket = sn;

                        // Keeps alarmHistory at no more than 100 entries by dropping the oldest
                        // first.
                        while (svc.alarmHistory.size() > 100) {
                            svc.alarmHistory.remove(0);
                        }
                    }
                }

                // With nothing to push, a class 2 / function 5 packet goes on the queue instead.
                // That pair matches the nextPendingAlarm branch in handleMessage.
                if (pushPacket == null) {
                    ProtocolData heartbeat = new ProtocolData();
                    heartbeat.setClassId(2);
                    heartbeat.setFunctionId(5);
                    self.putProtocolData(heartbeat);
                }

                if (pushPacket != null) {
                    // The push goes to the listener at once instead of through the queue.
                    client.listener.onReceived(pushPacket);
                }

                self.alarmCountdown = 30;
            } else {
                self.alarmCountdown = countdown - 1;
            }
        }

        if (!svc.verbose && svc.showAlerts) {
            int countdown = self.waveCountdown;
            if (countdown == 1) {
                ArrayList generated = new ArrayList<>();
                // Three alarms per bed, regenerated while all three share the same tag.
                for (int index = 0; index < BedRoster.beds.size(); index++) {
                    BasisOuterClass.Alarm first;
                    BasisOuterClass.Alarm second;
                    BasisOuterClass.Alarm third;
                    do {
                        first = AlarmFactory.INSTANCE.randomAlarm((BasisOuterClass.BedInfo) BedRoster.beds.get(index));
                        second = AlarmFactory.INSTANCE.randomAlarm((BasisOuterClass.BedInfo) BedRoster.beds.get(index));
                        third = AlarmFactory.INSTANCE.randomAlarm((BasisOuterClass.BedInfo) BedRoster.beds.get(index));
                    } while (first.getTag() == second.getTag() && second.getTag() == third.getTag());
                    if (first.getTag() == second.getTag()) {
                        second.getTag();
                        third.getTag();
                    }
                    generated.add(first);
                    generated.add(second);
                    generated.add(third);
                }
                // Replaces the whole active list, so alarms from the previous round are dropped
                // and not merged.
                hub.state.departmentList = generated;

                if (svc.soundEnabled) {
                    ProtocolData envelope = null;
                    // The source chosen in config packet 60 decides where the notification comes
                    // from: MY_DEPARTMENTS draws from the configured departments, and any other
                    // source draws from bedList.
                    if (hub.state.eventSource == EventNotificationOuterClass.EventNotificationConfig.EventSource.MY_DEPARTMENTS) {
                        try {
                            List unitRoster = (List) AppSettings.instance.getDepartments();
                            Department unit = (Department) unitRoster.get(new Random().nextInt(unitRoster.size()));

                            BasisOuterClass.BedInfo chosenBed;
                            // Keeps drawing random beds until one matches the chosen department,
                            // so it ends only if BedRoster contains a bed of that department.
                            for (chosenBed = (BasisOuterClass.BedInfo) BedRoster.beds.get(new Random().nextInt(BedRoster.beds.size()));
                                    !chosenBed.getDepartment().equals(unit.getDepartment());
                                    chosenBed = (BasisOuterClass.BedInfo) BedRoster.beds.get(new Random().nextInt(BedRoster.beds.size()))) {
                            }

                            BasisOuterClass.BedInfo targetBed = chosenBed;
                            BasisOuterClass.Alarm fresh = AlarmFactory.INSTANCE.randomAlarm(targetBed);
                            envelope = hub.buildEventNotification(fresh, targetBed);
                        } catch (NullException n) {
                            n.printStackTrace();
                        }
                    } else if (hub.state.bedList.size() > 0) {
                        BasisOuterClass.BedInfo targetBed = (BasisOuterClass.BedInfo) hub.state.bedList.get(new Random().nextInt(hub.state.bedList.size()));
                        BasisOuterClass.Alarm fresh = AlarmFactory.INSTANCE.randomAlarm(targetBed);
                        envelope = hub.buildEventNotification(fresh, targetBed);
                    }

                    if (envelope != null) {
                        client.listener.onReceived(envelope);
                    }
                }

                self.waveCountdown = 5;
            } else {
                self.waveCountdown = countdown - 1;
            }
        }

    }

    /**
     * Routes by class id and then function id, and forwards any non-null reply to sink.listener.
     * While showAlerts is false, only class 1 functions 1, 3 and 5 are answered; once it is true,
     * the class 1 and class 2 tables apply and those pre-login cases are no longer reached.
     */
    public static void handleMessage(MobileServerMock self, Message message) {
        ProtocolData protocolData = null;
        DemoDataSeeder svc = self.state;
        ProtocolData packet = (ProtocolData) message.getObject();
        int dispatchClass = packet.getClassId();
        int opId = packet.getFunctionId();

        try {
            DemoDataSeeder pipeline = self.state;
            DemoMessageHandler hub = self.handler;
            MobileServerMock mock = self;
            // True for every packet except class 1 while showAlerts is false; class 1 packets in
            // that state go to the handshake, auth and login cases below.
            if (pipeline.showAlerts || dispatchClass != 1) {
                if (pipeline.showAlerts) {
                    if (dispatchClass == 1) {
                        switch (opId) {
                            case 1:
                                protocolData = hub.handleHandShake(packet);
                                // After the handshake on an active session, the demo data is
                                // seeded again.
                                DemoDataSeeder.seedDemoData();
                                break;
                            case 7:
                                // Clearing showAlerts sends later class 1 packets back to the
                                // pre-login branch and stops both tick branches.
                                pipeline.showAlerts = false;
                                if (!mock.executor.isShutdown()) {
                                    mock.executor.shutdown();
                                }

                                pipeline.departmentList.clear();
                                // Clearing the queue drops any MSG_ONE_SECONDS markers and routed
                                // packets still waiting, so no stale tick runs after the shutdown.
                                mock.queue.clear();
                                break;
                            case 13:
                                protocolData = DemoMessageHandler.handleMaintainPassword(packet);
                                break;
                            case 15:
                                protocolData = DemoMessageHandler.handleDepartment(packet);
                                break;
                            case 19:
                                protocolData = DemoMessageHandler.handleBedInfo(packet);
                                break;
                            case 21:
                                protocolData = DemoMessageHandler.handleBedLayout(packet, false);
                                break;
                            case 23:
                                protocolData = DemoMessageHandler.handleSystemConfig(packet);
                                break;
                            case 25:
                                protocolData = hub.handleBusyMode(packet);
                                break;
                            case 52:
                                protocolData = hub.handleNorvaRia(packet);
                                break;
                            case 54:
                                protocolData = DemoMessageHandler.handleViewBed(packet);
                                break;
                            case 56:
                                protocolData = hub.handleNorvaRiaData(packet);
                                break;
                            case 58:
                                protocolData = DemoMessageHandler.handleBedLayout(packet, true);
                                break;
                            case 60:
                                try {
                                    EventNotificationOuterClass.EventNotificationConfig req =
                                            EventNotificationOuterClass.EventNotificationConfig.parseFrom(packet.getModel());
                                    svc.soundEnabled = req.getSwitch();
                                    svc.eventSource = req.getEventSource();
                                    int settings = req.getPhysicAlarmPriority();
                                    // The priority field is a bit mask: for example 5 (binary 101)
                                    // sets alarmsPaused and trendsVisible and leaves autoAck off.
                                    svc.alarmsPaused = (settings & 1) != 0;
                                    svc.autoAck = (settings & 2) != 0;
                                    svc.trendsVisible = (settings & 4) != 0;
                                    svc.silenced = (req.getMointorTechAlarm() & 1) != 0;
                                } catch (InvalidProtocolBufferException e) {
                                    e.printStackTrace();
                                }

                                // The function 61 reply is built even when parsing fails, so the
                                // client always gets an answer and the previous settings stay in
                                // place.
                                protocolData = new ProtocolData();
                                protocolData.setClassId(packet.getClassId());
                                protocolData.setSeq(packet.getSeq());
                                // The reply is marked as type 2 only when the request was type 1;
                                // for any other request type the reply keeps the ProtocolData
                                // default.
                                if (packet.getType() == 1) {
                                    protocolData.setType((byte) 2);
                                }
                                protocolData.setFunctionId(61);
                                protocolData.setModelObject(null);
                                break;
                            default:
                                break;
                        }
                    } else if (dispatchClass == 2) {
                        switch (opId) {
                            case 2:
                                // Function 2 is answered with an empty type 1 packet that reuses
                                // the request's class and sequence number.
                                protocolData = new ProtocolData();
                                protocolData.setFunctionId(2);
                                protocolData.setClassId(packet.getClassId());
                                protocolData.setSeq(packet.getSeq());
                                protocolData.setType((byte) 1);
                                protocolData.setModelObject(null);
                                break;
                            case 3:
                                protocolData = hub.handleGradeAlarmOp(packet);
                                break;
                            case 5:
                                protocolData = hub.nextPendingAlarm(packet);
                                break;
                            case 7:
                                protocolData = hub.handleAlarmHistory(packet);
                                break;
                            case 10:
                                // Function 10 is answered with an empty function 11 reply of type
                                // 2 under the request's sequence number.
                                protocolData = new ProtocolData();
                                protocolData.setFunctionId(11);
                                protocolData.setClassId(packet.getClassId());
                                protocolData.setSeq(packet.getSeq());
                                protocolData.setType((byte) 2);
                                protocolData.setModelObject(null);
                                break;
                            default:
                                break;
                        }
                    }
                }
            } else {
                switch (opId) {
                    case 1:
                        protocolData = hub.handleHandShake(packet);
                        break;
                    case 3:
                        protocolData = hub.handleAuthCode(packet);
                        break;
                    case 5:
                        protocolData = hub.handleLogin(packet);
                        // The executor is started only if handleLogin left showAlerts set.
                        if (pipeline.showAlerts) {
                            ExecutorService pool = mock.executor;
                            // A shut-down ScheduledThreadPoolExecutor rejects new tasks, so after
                            // function 7 has stopped it a new single-thread executor is made.
                            if (pool == null || pool.isShutdown()) {
                                mock.executor = new ScheduledThreadPoolExecutor(1);
                            }

                            // The first run has no delay and later runs follow every second; the
                            // task only enqueues a marker, so tick itself runs on the queue's
                            // consumer and not on the executor thread.
                            mock.executor.scheduleAtFixedRate(() -> {
                                // Queues MSG_ONE_SECONDS; the consumer thread then runs tick().
                                try {
                                    mock.queue.put(new Message(MessageType.MSG_ONE_SECONDS, null));
                                } catch (InterruptedException e) {
                                    Log2.mobileServerError("MobileServerMock tick error", e);
                                }
                            }, 0L, 1L, TimeUnit.SECONDS);
                        }

                        // Each login starts with an empty alarm history.
                        pipeline.alarmHistory.clear();
                        break;
                    default:
                        break;
                }
            }

            if (protocolData != null) {
                // Replies are delivered on the calling thread, in the order the requests are
                // handled.
                mock.sink.listener.onReceived(protocolData);
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            Log2.debug("MobileServerMock", "MobileServerMock gpb parse error");
        }

    }

    /**
     * Wraps the packet as MSG_ON_DATA_RECEIVE so the queue consumer handles it later; tick uses
     * this for its function 5 packet.
     */
    public final void putProtocolData(ProtocolData data) {
        try {
            Message message = new Message(MessageType.MSG_ON_DATA_RECEIVE, data);
            this.queue.put(message);
        } catch (InterruptedException e) {
            // If the thread is interrupted while waiting to enqueue, the packet is dropped and
            // only the error is logged.
            Log2.mobileServerError("MobileServerMock putProtocolData error", e);
        }

    }
}
