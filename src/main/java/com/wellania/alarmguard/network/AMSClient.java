/*
 * Keeps one websocket connection over OkHttp and turns its callbacks into AMSClientListener calls.
 * Each binary frame is checked for pong first, then ping, which is answered with a pong. Any other
 * frame is decoded to ProtocolData and passed on, and frames that fail to decode are logged and
 * dropped. A state field moves from IDLE to CONNECTING on connect, to CONNECTED on open, and to
 * CLOSED on close or failure. That state decides whether a drop is reported as a close or as a
 * connect failure, and frames go out only while it is CONNECTED.
 */
package com.wellania.alarmguard.network;

import com.google.protobuf.InvalidProtocolBufferException;
import com.wellania.alarmguard.network.exception.AMSParseException;

import app.log.Log2;

import util.StringUtils;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * AMS通讯客户端，采用OkHttp的websocket实现
 */
public class AMSClient extends WebSocketListener implements AMSClientBase {
    private static final String TAG = "AMSClient";
    /**
     * Both values are in milliseconds and are applied to the OkHttp client in the constructor.
     */
    private static final int CONNECT_TIME_OUT = 5000;
    private static final int READ_TIME_OUT = 5000;
    private WebSocket mWebSocket;
    /**
     * Decides both which callback a drop produces and whether send writes anything.
     */
    private ConnectState mConnectState = ConnectState.IDLE;
    private AMSCodec mAMSCodec = new AMSCodec();
    /**
     * Starts empty, so the first connect never matches the current address.
     */
    private String mUrl = "";
    private AMSClientListener mAMSClientListener;
    private OkHttpClient mOkHttpClient;

    public AMSClient(AMSClientListener listener) {
        mAMSClientListener = listener;
        new AMSSSLSocketFactoryUtil();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // 连接、读取超时
        builder.connectTimeout(CONNECT_TIME_OUT, unit);
        builder.readTimeout(READ_TIME_OUT, unit);
        mOkHttpClient = builder.build();
    }

    private void processByteMessage(byte[] data) {
        // Empty frames are ignored.
        if (data.length > 0) {
            if (mAMSCodec.isPongPackage(data)) {// pong
                Log2.extraInfo(TAG, "recv pong");
                mAMSClientListener.onRecvPong();
            } else if (mAMSCodec.isPingPackage(data)) { // ping
                Log2.extraInfo(TAG, "recv ping");
                // A server ping is answered at once; the pong goes out only while CONNECTED.
                pong();
            } else {
                try {
                    ProtocolData pduData = mAMSCodec.decode(data);
                    mAMSClientListener.onReceived(pduData);
                } catch (AMSParseException | InvalidProtocolBufferException e) {
                    Log2.amsError(e.getMessage(), e);
                }
            }
        }
    }

    /**
     * Reports a drop once. CONNECTED means an open link ended (onClosed); CONNECTING means it
     * never opened (onConnectFailure); IDLE or CLOSED report nothing. Setting CLOSED afterwards
     * stops a second report when onClosing and onClosed, or a later failure, arrive for the same
     * socket.
     */
    private void switchCloseState() {
        if (mConnectState == ConnectState.CONNECTED) {
            Log2.extraInfo(TAG, "onClosed");
            mAMSClientListener.onClosed();
        } else if (mConnectState == ConnectState.CONNECTING) {
            Log2.extraInfo(TAG, "onConnectFailure");
            mAMSClientListener.onConnectFailure();
        }
        mConnectState = ConnectState.CLOSED;
    }

    @Override
    public synchronized void connect(String url) {
        // The same address while connecting or connected is a no-op, and a different address first
        // cancels the current socket. Example: connected to A, connect(B) cancels A, sets
        // CONNECTING and opens B. A late failure from A is then ignored by onFailure, because
        // mWebSocket already points to B.
        if (url.equals(mUrl) && (mConnectState == ConnectState.CONNECTED ||
                mConnectState == ConnectState.CONNECTING)) {
            return;
        }
        if (!url.equals(mUrl) && (mConnectState == ConnectState.CONNECTED || mConnectState == ConnectState.CONNECTING)) {
            disconnect();
        }
        Log2.extraInfo(TAG, "connect to " + url);
        // Request.Builder turns the ws/wss address into http/https.
        Request request = new Request.Builder().url(url)
                .header("Accept-Encoding", AMSProtocol.getInstance().getCompressString())
                .header("Accept", AMSProtocol.getInstance().getPayloadTypeString())
                .build();
        // CONNECTING is set before the socket is created, so callbacks for it see the right state.
        // connect and onFailure share the lock, so a failure for the new socket waits until
        // mWebSocket holds it.
        mConnectState = ConnectState.CONNECTING;
        mUrl = url;
        mWebSocket = mOkHttpClient.newWebSocket(request, this);
    }

    @Override
    public void disconnect() {
        // Cancels only an active socket and leaves mConnectState unchanged. The state changes when
        // the close or failure callbacks below run.
        if (mConnectState == ConnectState.CONNECTED ||
                mConnectState == ConnectState.CONNECTING) {
            Log2.extraInfo(TAG, "disconnect " + mUrl);
            if (mWebSocket != null) {
                mWebSocket.cancel();
            }
        }
    }

    @Override
    public ConnectState getConnectState() {
        return mConnectState;
    }

    @Override
    public boolean isConnected() {
        return getConnectState() == ConnectState.CONNECTED;
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        Log2.extraInfo(TAG, StringUtils.currentMethodName());
        Log2.extraInfo(TAG, String.format(Locale.getDefault(), "closed, code:%d, reason:%s", code, reason));
        switchCloseState();
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        Log2.extraInfo(TAG, String.format(Locale.getDefault(), "closing, code:%d, reason:%s", code, reason));
        // answers the server's close, so the connection is closed on both ends
        webSocket.close(1000, null);
        switchCloseState();
    }

    @Override
    public synchronized void onFailure(WebSocket webSocket, Throwable t, Response response) {
        Log2.extraInfo(TAG, StringUtils.currentMethodName());
        Log2.amsError("onFailure: " + mConnectState + ", " + t.getMessage(), t);
        // Failures from a socket this client has already replaced are dropped, so they do not end
        // the current connection's state.
        if (webSocket != mWebSocket) {
            return;
        }
        switchCloseState();
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        byte[] data = bytes.toByteArray();
        processByteMessage(data);
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        Log2.extraInfo(TAG, StringUtils.currentMethodName());
        Log2.extraInfo(TAG, "onOpen: " + response.toString());
        // The state becomes CONNECTED before the listener hears of it, so the listener can send
        // straight from onConnected.
        mWebSocket = webSocket;
        mConnectState = ConnectState.CONNECTED;
        mAMSClientListener.onConnected();
    }

    @Override
    public boolean ping() {
        Log2.extraInfo(TAG, "ping");
        return send(mAMSCodec.getPingPackage());
    }

    @Override
    public boolean pong() {
        Log2.extraInfo(TAG, "pong");
        return send(mAMSCodec.getPongPackage());
    }

    @Override
    public boolean send(ProtocolData data) {
        byte[] byteDatas = mAMSCodec.encode(data);
        return send(byteDatas);
    }

    /**
     * Returns false without sending unless there is a socket and the state is CONNECTED. The field
     * is read once into a local, so the check and the send use the same socket.
     */
    private boolean send(byte... data) {
        WebSocket webSocket;
        if ((webSocket = this.mWebSocket) != null && this.mConnectState == ConnectState.CONNECTED) {
            // The bytes are copied, so changes the caller makes to its array afterwards do not
            // reach the queued frame. okhttp closes the connection (1001) and returns false when
            // its send queue would pass 16 MB.
            return webSocket.send(ByteString.of(data));
        }
        return false;
    }
}
