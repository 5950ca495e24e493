package alarm.client;

import com.wellania.alarmguard.network.AMSClientBase;
import com.wellania.alarmguard.network.AMSClientListener;
import com.wellania.alarmguard.network.ConnectState;
import com.wellania.alarmguard.network.ProtocolData;

import app.log.QueueWorkerThread;

// AMSClientBase 实现，收发交给 MobileServerMock 处理
public final class AmsClient implements AMSClientBase {

    /**
     * These fields are public and are set from outside this class.
     */
    public ConnectState state;
    public AMSClientListener listener;
    public MobileServerMock session;

    @Override
    public ConnectState getConnectState() {
        return state;
    }

    @Override
    public boolean isConnected() {
        return state == ConnectState.CONNECTED;
    }

    /**
     * ip is not used. Each call starts another worker thread over session. The state is set on
     * session.sink, which need not be this instance.
     */
    @Override
    public void connect(String ip) {
        session.started = false;
        Thread thread = new QueueWorkerThread(session, 1);
        thread.start();

        // 状态记在 session 所属的客户端上
        AmsClient client = session.sink;
        client.state = ConnectState.CONNECTED;
        client.listener.onConnected();
    }

    @Override
    public boolean send(ProtocolData data) {
        // Checks this instance's own state. connect sets the state on session.sink, so sending
        // works only when that is this same object.
        if (!this.isConnected()) return false;

        session.putProtocolData(data);
        return true;
    }

    @Override
    public boolean ping() {
        // The pong is reported locally at once; nothing is sent.
        session.sink.listener.onRecvPong();
        return true;
    }

    @Override
    public boolean pong() {
        return false;
    }

    /**
     * onClosed fires only when the client was connected, so a second call does not notify again.
     * The executor is shut down only once.
     */
    @Override
    public void disconnect() {
        session.started = true;
        if (!session.executor.isShutdown()) {
            session.executor.shutdown();
        }

        AmsClient client = session.sink;
        if (client.isConnected()) {
            client.listener.onClosed();
        }

        client.state = ConnectState.CLOSED;
    }
}
