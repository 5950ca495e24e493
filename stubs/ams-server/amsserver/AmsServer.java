package amsserver;

import com.google.protobuf.InvalidProtocolBufferException;
import com.wellania.alarmguard.network.AMSClientListener;
import com.wellania.alarmguard.network.AMSCodec;
import com.wellania.alarmguard.network.ConnectState;
import com.wellania.alarmguard.network.Message;
import com.wellania.alarmguard.network.MessageType;
import com.wellania.alarmguard.network.ProtocolData;
import com.wellania.alarmguard.network.exception.AMSParseException;

import java.io.IOException;
import java.net.InetAddress;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

import alarm.client.AmsClient;
import alarm.client.DemoDataSeeder;
import alarm.client.DemoMessageHandler;
import alarm.client.MobileServerMock;
import app.log.QueueWorkerThread;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.ByteString;

/**
 * Stand-in for the AMS alarm server, which these machines lack (used by the tests and by the
 * start command's -DamsServer=port). It listens on loopback on the given port and takes every
 * websocket upgrade; the frames are the app's own AMSCodec packets. Requests go to the app's own
 * demo-server logic (MobileServerMock with DemoMessageHandler and DemoDataSeeder), which decides
 * the handshake, auth code, login, the other replies and the pushes; what it answers is encoded
 * and sent back on the open connection. Pings are answered with pongs, the audit logs the app
 * pushes (1/64) are acked (1/65), and drop() closes the connection as a server going away does.
 * It runs in the app's own process, as the demo logic reads and writes the app's settings.
 */
public final class AmsServer extends WebSocketListener {
    private final AMSCodec codec = new AMSCodec();
    private final MockWebServer server = new MockWebServer();
    private final MobileServerMock mock = new MobileServerMock();
    private volatile WebSocket socket;
    /** Connections open now: opened, and not yet closed on both ends or failed. */
    public final AtomicInteger open = new AtomicInteger();
    /** Cleared, pings go unanswered, as from a server that hangs. */
    public volatile boolean answerPings = true;

    public AmsServer(int port) throws IOException {
        AmsClient sink = new AmsClient();
        sink.state = ConnectState.CONNECTED;
        sink.listener = new AMSClientListener() {
            @Override
            public void onReceived(ProtocolData data) {
                send(codec.encode(data));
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
        Thread worker = new QueueWorkerThread(mock, 1);
        worker.setDaemon(true);
        worker.start();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().withWebSocketUpgrade(AmsServer.this);
            }
        });
        server.start(InetAddress.getLoopbackAddress(), port);
    }

    /** The demo logic's state, e.g. alarmCountdown = 1 pushes the next alarm on the next tick. */
    public MobileServerMock demo() {
        return mock;
    }

    /** Closes the open connection (1001, going away). */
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

    private void send(byte[] bytes) {
        WebSocket current = socket;
        if (current != null) {
            current.send(ByteString.of(bytes));
        }
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        socket = webSocket;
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
            if (request.getType() == 1 && request.getClassId() == 1 && request.getFunctionId() == 64) {
                ProtocolData ack = new ProtocolData();
                ack.setType((byte) 2);
                ack.setClassId(1);
                ack.setFunctionId(65);
                ack.setSeq(request.getSeq());
                send(codec.encode(ack));
                return;
            }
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
