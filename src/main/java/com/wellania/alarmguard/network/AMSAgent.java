package com.wellania.alarmguard.network;

import alarm.client.AmsClient;
import alarm.client.DemoDataSeeder;
import alarm.client.DemoMessageHandler;
import alarm.client.MobileServerMock;

import app.log.Log2;

import util.StringUtils;

import java.util.LinkedList;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * AMS代理，处理AMS protobuf的包
 */
public class AMSAgent implements AMSClientListener {
    private static final String TAG = "AMSAgent";
    /**
     * Age in ms a query may reach before a tick times it out. Ticks come once a second, so a query
     * times out between just over 3 and about 4 seconds after it is sent.
     */
    private static final int QUERY_TIME_OUT = 3000; // ms
    /**
     * Created when the class is first initialized, so the worker thread and the one-second timer
     * start then, before any connect call.
     */
    private static AMSAgent sAMSAgent = new AMSAgent();
    /**
     * Starts as the websocket client; initClient replaces it when connect switches between the
     * websocket client and the demo client.
     */
    private AMSClientBase mAMSClient;
    private ConcurrentLinkedQueue<AMSSystemEventListener> mAMSystemListeners = new ConcurrentLinkedQueue<>();
    private ConcurrentLinkedQueue<AMSDataEventListener> mAMDataListeners = new ConcurrentLinkedQueue<>();

    /**
     * Holds work for the worker thread in arrival order. No capacity is given, so the limit is
     * Integer.MAX_VALUE.
     */
    private LinkedBlockingQueue<Message> mMessageQueue = new LinkedBlockingQueue<Message>();
    private Thread mThread;
    /**
     * Pending queries by seq. query writes to it on the caller's thread, and the worker thread
     * reads and prunes it. A later query with the same seq replaces the earlier entry, so the
     * earlier listener is no longer matched to a reply or a timeout.
     */
    private ConcurrentHashMap<Integer, Query> mQueryMap = new ConcurrentHashMap<>();
    /**
     * One thread whose only job is posting the once-a-second tick.
     */
    private ScheduledThreadPoolExecutor mExector = new ScheduledThreadPoolExecutor(1);

    public static AMSAgent getInstance() {
        return sAMSAgent;
    }

    private AMSAgent() {
        mAMSClient = new AMSClient(this);
        initTaskThread();
        initScheduledTask();
    }

    private void initScheduledTask() {
        // Starts with no delay and repeats every second. Each tick is only queued, so the timeout
        // check runs on the worker thread next to reply handling, and no query is both answered
        // and timed out there.
        mExector.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                try {
                    Message message = new Message(MessageType.MSG_ONE_SECONDS, null);
                    mMessageQueue.put(message);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }, 0, 1, TimeUnit.SECONDS);
    }

    private void initTaskThread() {
        mThread = new Thread() {
            @Override
            public void run() {
                // Loops with no exit: an interrupt while waiting is printed and the next take
                // follows. Each message is handled to completion before the next one, so a slow
                // listener delays every later event and tick.
                while (true) {
                    try {
                        Message message = mMessageQueue.take();
                        switch (message.getType()) {
                            case MSG_ONE_SECONDS:
                                on1Second();
                                break;
                            case MSG_ON_CLIENT_CLOSED:
                                onClosed(message);
                                break;
                            case MSG_ON_CLIENT_CONNECT_FAILURE:
                                onConnectFailure(message);
                                break;
                            case MSG_ON_CLIENT_CONNECTED:
                                onConnected(message);
                                break;
                            case MSG_ON_DATA_RECEIVE:
                                onReceived(message);
                                break;
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        mThread.start();
    }

    private void on1Second() {
        processQueryTimeout();
    }

    /**
     * Example: a query stamped 2500 ms before a tick has a diff of 2500 and stays. At the next
     * tick its diff is 3500, above 3000, so its listener gets onQueryTimeout and its seq is
     * removed. Seqs are gathered during the scan and removed after it.
     */
    private void processQueryTimeout() {
        long current = System.currentTimeMillis();
        LinkedList<Integer> keyList = new LinkedList<>();
        for (Query query : mQueryMap.values()) {
            long diff = current - query.getQueryDateTime();
            if (diff > QUERY_TIME_OUT) { // 超时
                ProtocolData data = query.getData();
                int seq = data.getSeq();
                int classId = data.getClassId();
                int functionId = data.getFunctionId();
                Log2.debug(TAG, String.format(Locale.getDefault(), "query timeout. classId:%d, functionId:%d", classId, functionId));
                query.getListener().onQueryTimeout(seq, classId, functionId);
                keyList.add(seq);
            }
        }
        for (Integer key : keyList) {
            mQueryMap.remove(key);
        }
    }

    /**
     * Called from the client callbacks, which may run on the client's own threads. An interrupt
     * while queuing is logged and that event is lost.
     */
    private void putMessage(Message message) {
        try {
            mMessageQueue.put(message);
        } catch (InterruptedException e) {
            Log2.errorWithException(TAG, "put message in queue", e);
        }
    }

    public boolean addDataEventListener(AMSDataEventListener listener) {
        return mAMDataListeners.add(listener);
    }

    public boolean addSystemEventListener(AMSSystemEventListener listener) {
        return mAMSystemListeners.add(listener);
    }

    /**
     * initClient runs first so that the connect goes to the client that matches the address.
     */
    public void connect(String url) {
        initClient(url);
        mAMSClient.connect(url);
    }

    public void disconnect() {
        mAMSClient.disconnect();
    }

    public ConnectState getConnectState() {
        return mAMSClient.getConnectState();
    }

    public boolean isConnected() {
        return mAMSClient.isConnected();
    }

    @Override
    public void onClosed() {
        Log2.extraInfo(TAG, StringUtils.currentMethodName());
        putMessage(new Message(MessageType.MSG_ON_CLIENT_CLOSED, null));
    }

    @Override
    public void onConnectFailure() {
        putMessage(new Message(MessageType.MSG_ON_CLIENT_CONNECT_FAILURE, null));
    }

    @Override
    public void onConnected() {
        Log2.extraInfo(TAG, StringUtils.currentMethodName());
        putMessage(new Message(MessageType.MSG_ON_CLIENT_CONNECTED, null));
    }

    @Override
    public void onReceived(ProtocolData data) {
        putMessage(new Message(MessageType.MSG_ON_DATA_RECEIVE, data));
    }

    /**
     * Unlike the other callbacks, this one is not queued: system listeners get it at once, on
     * whatever thread the client calls from.
     */
    @Override
    public void onRecvPong() {
        for (AMSSystemEventListener listener : mAMSystemListeners) {
            listener.onRecvPong();
        }
    }

    public boolean ping() {
        return mAMSClient.ping();
    }

    public boolean pong() {
        return mAMSClient.pong();
    }

    /**
     * 查询数据，默认3s过期，超过3s未收到，自动调用回调的超时方法
     */
    public void query(ProtocolData data, AMSDataEventListener listener) {
        // The query is registered before sending, so a reply that comes back before send returns
        // still finds it.
        Query query = new Query(listener, System.currentTimeMillis(), data);
        mQueryMap.put(query.getData().getSeq(), query);
        boolean success = mAMSClient.send(data);
        if (success) {
            Log2.debug(TAG, "query data: " + String.format(Locale.getDefault(), " classId:%d, functionId:%d, seq:%d", data.getClassId(), data.getFunctionId(), data.getSeq()));
        } else {
            // The two-argument remove drops the entry only if it still maps to this query, so a
            // newer query that took the same seq stays. The timeout callback then runs right here
            // on the caller's thread, not on the worker.
            mQueryMap.remove(data.getSeq(), query);
            listener.onQueryTimeout(data.getSeq(), data.getClassId(), data.getFunctionId());
        }
    }

    /**
     * Not registered in the query map, so no reply matching or timeout applies. The client's send
     * result is discarded.
     */
    public void send(ProtocolData data) {
        Log2.debug(TAG, "send data: " + String.format(Locale.getDefault(), " classId:%d, functionId:%d, seq:%d", data.getClassId(), data.getFunctionId(), data.getSeq()));
        mAMSClient.send(data);
    }

    public boolean subDataEventListener(AMSDataEventListener listener) {
        return mAMDataListeners.remove(listener);
    }

    public boolean subSystemEventListener(AMSSystemEventListener listener) {
        return mAMSystemListeners.remove(listener);
    }

    private void onConnectFailure(Message message) {
        for (AMSSystemEventListener listener : mAMSystemListeners) {
            listener.onConnectFailure();
        }
    }

    private void onReceived(Message message) {
        ProtocolData packet = (ProtocolData) message.getObject();
        // A query reply goes only to the listener of the query with the same seq, and that entry
        // is then removed. Every other packet goes to all data listeners. A reply whose query
        // already timed out finds no entry and is only logged.
        if (packet.getType() == 2) { // 查询应答，按seq匹配查询
            String packetInfo = String.format(Locale.getDefault(), " classId:%d, functionId:%d, seq:%d",
                    packet.getClassId(), packet.getFunctionId(), packet.getSeq());
            if (mQueryMap.containsKey(packet.getSeq())) {
                Query query = mQueryMap.get(packet.getSeq());
                query.getListener().onReceived(packet);
                mQueryMap.remove(packet.getSeq());
            } else {
                Log2.error(TAG, "recv no key: " + packetInfo);
            }
        } else {
            for (AMSDataEventListener dataEventListener : mAMDataListeners) {
                dataEventListener.onReceived(packet);
            }
        }
    }

    private void onClosed(Message message) {
        for (AMSSystemEventListener listener : mAMSystemListeners) {
            listener.onClosed();
        }
    }

    private void onConnected(Message message) {
        for (AMSSystemEventListener listener : mAMSystemListeners) {
            listener.onConnected();
        }
    }

    private void initClient(String url) {
        // An address with the local wss prefix selects demo mode; any other address, or null,
        // selects the websocket client. Each branch switches only when the current client is of
        // the other type, so repeated connects to the same kind reuse the existing client and its
        // state.
        if ((null != url) && url.startsWith("wss://127.0.0.1")) {
            if (mAMSClient instanceof AMSClient) {
                Log2.debug(TAG, "change to demo mode");
                // The old client is disconnected before it is dropped, so its socket is not left
                // open behind the new client.
                if (mAMSClient.isConnected()) {
                    mAMSClient.disconnect();
                }
                // 本地地址使用演示客户端及其模拟服务端
                AmsClient demoClient = new AmsClient();
                demoClient.state = ConnectState.IDLE;
                demoClient.listener = this;
                MobileServerMock server = new MobileServerMock();
                server.started = false;
                server.alarmCountdown = 30;
                server.waveCountdown = 5;
                server.sink = demoClient;
                server.queue = new LinkedBlockingQueue<>();
                server.executor = new ScheduledThreadPoolExecutor(1);
                server.state = DemoDataSeeder.instance;
                server.handler = DemoMessageHandler.INSTANCE;
                demoClient.session = server;
                mAMSClient = demoClient;
            }
        } else {
            if (mAMSClient instanceof AmsClient) {
                Log2.debug(TAG, "change to normal mode");
                if (mAMSClient.isConnected()) {
                    mAMSClient.disconnect();
                }
                // A fresh websocket client starts IDLE with an empty address, so the connect that
                // follows always opens a socket.
                mAMSClient = new AMSClient(this);
            }
        }
    }
}
