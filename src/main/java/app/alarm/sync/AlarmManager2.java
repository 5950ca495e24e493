/*
 * Keeps the client's current and history grade alarms for class 2 messages and sends alarm
 * operations to the service. onReceived is the entry point for incoming data. New alarms go into
 * the shared AlarmCache, status changes remove or mark cache entries, and history responses
 * replace the sorted history list. Each change is then posted on the EventBus, and screens read
 * the data back through the getters. handleAlarm and requestNorvaRiaParams send requests through
 * the inherited queryWithData. Readers that need both locks take the manager's lock before the
 * cache's, the same order the static block uses.
 */
package app.alarm.sync;

import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.manager.model.Alarm;
import com.wellania.alarmguard.manager.model.GradeAlarm;
import com.wellania.alarmguard.manager.model.GradeAlarmStatus;
import com.wellania.alarmguard.manager.model.HistoryGradeAlarm;
import com.wellania.alarmguard.network.ProtocolData;
import com.wellania.alarmguard.network.gpb.AlarmOuterClass;
import com.wellania.alarmguard.network.gpb.BasisOuterClass;
import com.wellania.alarmguard.network.gpb.NorvaRiaOutClass;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import alarm.cache.AlarmCache;
import alarm.cache.AppSettings;
import app.bed.ViewUtilsKt;
import app.log.Log2;
import events.DataEvent;

public final class AlarmManager2 extends ProtocolClient {
    /**
     * The single shared instance, assigned only after the static block has filled in both lists.
     */
    public static final AlarmManager2 instance;

    /**
     * Current alarms: its data field holds a LinkedList of GradeAlarm, and each access in this
     * class locks the cache object itself.
     */
    public AlarmCache cache;
    /**
     * History alarms as HistoryGradeAlarm items, kept sorted by Alarm.compare and guarded by this
     * manager's lock.
     */
    public LinkedList historyAlarms;

    static {
        AlarmManager2 manager = new AlarmManager2();
        AlarmCache alarmCache = new AlarmCache(25, false);
        LinkedList alarms = new LinkedList();
        // The cache gets its list here, before the instance is published, so the casts of data to
        // LinkedList elsewhere hold.
        alarmCache.data = alarms;
        alarms.clear();
        manager.cache = alarmCache;
        manager.historyAlarms = new LinkedList();
        // start with no current and no history alarms
        synchronized (manager) {
            AlarmCache currentCache = manager.cache;
            synchronized (currentCache) {
                ((LinkedList) currentCache.data).clear();
            }
            manager.historyAlarms.clear();
        }
        instance = manager;
    }

    /**
     * Collects the bed info of every history alarm; the HashSet merges repeats, so two alarms on
     * one bed give one entry. An empty history gives an empty set rather than null.
     */
    public synchronized HashSet getHistoryBedInfos() {
        HashSet result = new HashSet();
        List arr = this.historyAlarms;
        if(arr != null) {
            Iterator it = arr.iterator();
            while(it.hasNext()) {
                HistoryGradeAlarm item = (HistoryGradeAlarm) it.next();
                result.add(item.getBedInfo());
            }
        }

        return result;
    }

    /**
     * Returns the Alarm inside each GradeAlarm not yet handled, in cache order, as a new list, so
     * callers can walk it without holding either lock.
     */
    public synchronized LinkedList getUnhandledAlarms() {
        AlarmCache localCache = this.cache;
        synchronized(localCache) {
            LinkedList result = new LinkedList();
            Iterator it = ((LinkedList) localCache.data).iterator();
            while(it.hasNext()) {
                GradeAlarm alarm = (GradeAlarm) it.next();
                if (!alarm.isHandle()) {
                    result.add(alarm.getAlarm());
                }
            }

            return result;
        }
    }

    public synchronized int getUnhandledCount() {
        AlarmCache localCache = this.cache;
        synchronized(localCache) {
            int count = 0;
            Iterator it = ((LinkedList) localCache.data).iterator();

            while(it.hasNext()) {
                GradeAlarm alarm = (GradeAlarm) it.next();
                if (!alarm.isHandle()) {
                    ++count;
                }
            }

            // The count is capped: 130 unhandled alarms report 128, while 5 report 5.
            if (count > 128) {
                count = 128;
            }

            return count;
        }
    }

    public void handleAlarm(Alarm alarm, int status, int handleLevel) {
        // The device id, tag and tick identify the alarm to the service; status becomes the
        // operation type and handleLevel the handler index.
        BasisOuterClass.Alarm d = (BasisOuterClass.Alarm) BasisOuterClass.Alarm.newBuilder().setDeviceId(alarm.getDeviceId()).setTag(alarm.getTag()).setTick(alarm.getTick()).build();
        AlarmOuterClass.GradeAlarmOpReq req = (AlarmOuterClass.GradeAlarmOpReq) AlarmOuterClass.GradeAlarmOpReq.newBuilder().setAlarm(d).setTypeValue(status).setAlarmHandlerIndex(handleLevel).build();
        // One sequence number serves both the log line and the request, so the log entry can be
        // matched to the exchange.
        int seq = this.protocol.getSeq();
        String status_str = ViewUtilsKt.describeStatus(status);
        String text = "" + AppSettings.instance.getUser().getUsername() + " processes the alarm:" + alarm + " ,handle type is:" + status_str + " ,handler level is:" + handleLevel + " ,sequence is:" + seq;
        Log2.info("AlarmManager", text);
        // handleAlarm leaves the cache as it is; cache entries change in onReceived when a status
        // change message arrives.
        this.queryWithData(2, 3, seq, req.toByteArray());
    }

    public void requestNorvaRiaParams() {
        // Sent as class 2, function 10 with a fresh sequence number and the request body built by
        // NorvaRiaManager.
        NorvaRiaOutClass.NorvaRiaReq.Builder norvaRiaBuilder = NorvaRiaManager.buildNorvaRiaRequest();
        int seq = this.protocol.getSeq();
        this.queryWithData(2, 10, seq, norvaRiaBuilder.build().toByteArray());
    }

    //更新界面缓存
    @Override
    public void onReceived(ProtocolData data) {
        // Messages are dropped unless the app reports itself as the alarm guard app and settings
        // are ready; in that case not even the acknowledgements below are sent.
        if (AlarmGuardApp.getInstance().isAlarmGuardApp()) {
            if (AppSettings.instance.isReady()) {
                int classId = data.getClassId();
                int functionId = data.getFunctionId();
                if (classId == 2) {
                    // Functions 1 and 12 carry new alarms and go to the final else branch; 4, 5
                    // and 9 are handled here, and any other function is ignored.
                    if (functionId != 1 && functionId != 12) {
                        if (functionId == 4) {
                            Log2.info("AlarmManager", "The service has received a request for processing alarms. The sequence is:" + data.getSeq());
                            EventBus.getDefault().post(new DataEvent(classId, functionId, null));
                        } else if (functionId == 5) {
                            // A type 1 message gets a reply: a type 2 message on function 6 with
                            // the same sequence. It is sent before the body is parsed, so it goes
                            // out even if parsing yields null.
                            if (data.getType() == 1) {
                                this.send((byte)2, 2, 6, data.getSeq());
                            }

                            GradeAlarmStatus statusChange = GradeAlarmStatus.transfer((AlarmOuterClass.GradeAlarmStatusReq)data.getModelObject());
                            if (statusChange != null) {
                                int type = statusChange.getAlarmStatus();
                                Log2.info("AlarmManager", "" + AppSettings.instance.getUser().getUsername() + " receives the alarm status change:" + statusChange);
                                // statuses 0 and 1 change nothing and are not forwarded
                                if (type != 0 && type != 1) {
                                    // Types 4 and 5 remove the alarm at the given handler level;
                                    // type 2 removes it only when the result flag is true; any
                                    // other type marks it handled and keeps it. The event is
                                    // posted in every one of these cases, including a type 2 with
                                    // a false result.
                                    if (type != 5 && type != 4) {
                                        if (type == 2) {
                                            if (statusChange.getAlarmStatusResult()) {
                                                this.cache.removeAlarmAtLevel(statusChange.getAlarm(), statusChange.getAlarmHandlerLevel());
                                            }
                                        } else {
                                            this.cache.markHandled(statusChange.getAlarm());
                                        }
                                    } else {
                                        this.cache.removeAlarmAtLevel(statusChange.getAlarm(), statusChange.getAlarmHandlerLevel());
                                    }

                                    EventBus.getDefault().post(new DataEvent(classId, functionId, statusChange));
                                }
                            }
                        } else if (functionId == 9) {
                            List receiveHistoryGradeAlarms = HistoryGradeAlarm.transfer((AlarmOuterClass.HisotryGradeAlarmRes)data.getModelObject());
                            if (receiveHistoryGradeAlarms != null) {
                                // The list is cleared, refilled and sorted under the manager lock,
                                // so getHistoryBedInfos never sees it half filled.
                                synchronized(this) {
                                    this.historyAlarms.clear();
                                    this.historyAlarms.addAll(receiveHistoryGradeAlarms);
                                    Collections.sort(this.historyAlarms, (a, b) -> Alarm.compare(((HistoryGradeAlarm) a).getAlarm(), ((HistoryGradeAlarm) b).getAlarm()));
                                }

                                // The event carries no payload; listeners read the new history
                                // through this manager.
                                EventBus.getDefault().post(new DataEvent(classId, functionId, null));
                            }
                        }
                    } else {
                        // Function 1 is acknowledged on function 2 and function 12 on function 13,
                        // each as type 2 with the incoming sequence.
                        if (data.getType() == 1) {
                            if (functionId == 1) {
                                this.send((byte)2, 2, 2, data.getSeq());
                            } else {
                                this.send((byte)2, 2, 13, data.getSeq());
                            }
                        }

                        GradeAlarm msg = GradeAlarm.transfer((AlarmOuterClass.GradeAlarmReq)data.getModelObject());
                        Log2.info("AlarmManager", "" + AppSettings.instance.getUser().getUsername() + " receives the alarm:" + msg);
                        if (msg != null) {
                            // Every parsed alarm is posted as a DataEvent. It is also posted
                            // sticky, so late subscribers still receive it, but only when
                            // addGradeAlarm reports true.
                            EventBus.getDefault().post(new DataEvent(classId, functionId, msg));
                            if (this.cache.addGradeAlarm(msg)) {
                                EventBus.getDefault().postSticky(msg);
                            }
                        }
                    }
                }

            }
        }
    }

}
