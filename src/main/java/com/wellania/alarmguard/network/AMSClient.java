package com.wellania.alarmguard.network;

import b3.a_2;

import com.google.protobuf.InvalidProtocolBufferException;
import com.wellania.alarmguard.network.exception.AMSParseException;

import app.log.Log2;

import j0.c_2;

import util.StringUtils;

import j6.i_2;
import j6.j_2;
import j6.k_2;
import j6.m_2;
import j6.n_2;
import j6.p_2;
import j6.s_2;
import j6.t_2;

import java.net.ProtocolException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import k6.b_2;

import okhttp3.Protocol;

import okio.ByteString;

import t1.g_2;

import v1.u_2;

import x5.d_2;

/**
 * AMS通讯客户端，采用OkHttp的websocket实现
 */
public class AMSClient extends t_2 implements AMSClientBase {
    private static final String TAG = "AMSClient";
    private static final int CONNECT_TIME_OUT = 5000;
    private static final int READ_TIME_OUT = 5000;
    private s_2 mWebSocket;
    private ConnectState mConnectState = ConnectState.IDLE;
    private AMSCodec mAMSCodec = new AMSCodec();
    private String mUrl = "";
    private AMSClientListener mAMSClientListener;
    private n_2 mOkHttpClient;

    public AMSClient(AMSClientListener listener) {
        mAMSClientListener = listener;
        new AMSSSLSocketFactoryUtil();
        m_2 builder = new m_2();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // 连接、读取超时
        builder.y = b_2.b(unit);
        builder.x = b_2.b(unit);
        mOkHttpClient = new n_2(builder);
    }

    /**
     * An empty array is ignored. Pong is checked before ping, and a ping is answered at once with
     * a pong.
     */
    private void processByteMessage(byte[] data) {
        if (data.length > 0) {
            if (mAMSCodec.isPongPackage(data)) {// pong
                Log2.extraInfo(TAG, "recv pong");
                mAMSClientListener.onRecvPong();
            } else if (mAMSCodec.isPingPackage(data)) { // ping
                Log2.extraInfo(TAG, "recv ping");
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
     * onClosing and onClosed both end up here. The first call sets CLOSED, so the listener hears
     * only once per connection. A drop after connecting reports closed, a drop while connecting
     * reports connect failure, and from IDLE or CLOSED nothing is reported.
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
    public void connect(String url) {
        if (url.equals(mUrl) && (mConnectState == ConnectState.CONNECTED ||
                mConnectState == ConnectState.CONNECTING)) {
            return;
        }
        if (!url.equals(mUrl) && (mConnectState == ConnectState.CONNECTED || mConnectState == ConnectState.CONNECTING)) {
            disconnect();
        }
        Log2.extraInfo(TAG, "connect to " + url);
        Map map = new LinkedHashMap<>();
        a2.b_2 headersBuilder = new a2.b_2(13);
        // ws/wss 地址转换为 http/https
        String httpUrl = url;
        if (kotlin.text.b_2.x(url, "ws:", true)) {
            httpUrl = "http:".concat(url.substring(3));
        } else if (kotlin.text.b_2.x(url, "wss:", true)) {
            httpUrl = "https:".concat(url.substring(4));
        }
        j_2 urlBuilder = new j_2();
        urlBuilder.d(null, httpUrl);
        k_2 parsedUrl = urlBuilder.a();
        String compressString = AMSProtocol.getInstance().getCompressString();
        g_2.a("Accept-Encoding");
        g_2.b(compressString, "Accept-Encoding");
        headersBuilder.z("Accept-Encoding", compressString);
        String payloadTypeString = AMSProtocol.getInstance().getPayloadTypeString();
        g_2.a("Accept");
        g_2.b(payloadTypeString, "Accept");
        headersBuilder.z("Accept", payloadTypeString);
        i_2 headers = headersBuilder.A();
        Map tags;
        if (map.isEmpty()) {
            tags = kotlin.collections.b_2.H();
        } else {
            tags = Collections.unmodifiableMap(new LinkedHashMap<>(map));
        }
        c_2 request = new c_2(parsedUrl, "GET", headers, null, tags);
        // Set before the call is queued, so a failure during the handshake is reported as a
        // connect failure rather than a close.
        mConnectState = ConnectState.CONNECTING;
        mUrl = url;
        n_2 client = mOkHttpClient;
        w6.f webSocket = new w6.f(m6.d_2.h, request, this, new Random(), client.C, client.D);
        // This header is rejected on the caller's request because the upgrade request below sets
        // it itself.
        if (((i_2) request.d).f("Sec-WebSocket-Extensions") != null) {
            webSocket.c(new ProtocolException("Request header not permitted: 'Sec-WebSocket-Extensions'"), null);
        } else {
            m_2 builder = new m_2();
            builder.a = client.c;
            builder.b = client.d;
            m5.m_2.z(builder.c, client.e);
            m5.m_2.z(builder.d, client.f);
            builder.f = client.h;
            builder.g = client.i;
            builder.h = client.j;
            builder.i = client.k;
            builder.j = client.l;
            builder.k = client.m;
            builder.l = client.n;
            builder.m = client.o;
            builder.n = client.p;
            builder.o = client.q;
            builder.p = client.r;
            builder.q = client.s;
            builder.r = client.t;
            builder.s = client.u;
            builder.t = client.v;
            builder.u = client.w;
            builder.v = client.x;
            builder.w = client.y;
            builder.x = client.z;
            builder.y = client.A;
            builder.z = client.B;
            builder.A = client.C;
            builder.B = client.D;
            builder.C = client.E;
            builder.e = new a_2();
            List protocols = w6.f.w;
            ArrayList list = m5.g_2.F(protocols);
            Protocol protocol = Protocol.H2_PRIOR_KNOWLEDGE;
            // These rules throw IllegalArgumentException from connect: HTTP/1.1 or
            // H2_PRIOR_KNOWLEDGE required, H2_PRIOR_KNOWLEDGE only on its own, no HTTP/1.0, no
            // null. SPDY_3 is removed.
            if (!list.contains(protocol) && !list.contains(Protocol.HTTP_1_1)) {
                throw new IllegalArgumentException("protocols must contain h2_prior_knowledge or http/1.1: " + list);
            }
            if (list.contains(protocol) && list.size() > 1) {
                throw new IllegalArgumentException("protocols containing h2_prior_knowledge cannot use other protocols: " + list);
            }
            if (list.contains(Protocol.HTTP_1_0)) {
                throw new IllegalArgumentException("protocols must not contain http/1.0: " + list);
            }
            if (list.contains(null)) {
                throw new IllegalArgumentException("protocols must not contain null");
            }
            list.remove(Protocol.SPDY_3);
            if (!d_2.a(list, builder.s)) {
                builder.C = null;
            }
            builder.s = Collections.unmodifiableList(list);
            n_2 webSocketClient = new n_2(builder);
            androidx.emoji2.text.t_2 requestBuilder = request.d();
            // Handshake headers added to a copy of the request; the caller's headers are kept.
            requestBuilder.q("Upgrade", "websocket");
            requestBuilder.q("Connection", "Upgrade");
            requestBuilder.q("Sec-WebSocket-Key", webSocket.f);
            requestBuilder.q("Sec-WebSocket-Version", "13");
            requestBuilder.q("Sec-WebSocket-Extensions", "permessage-deflate");
            c_2 upgradeRequest = requestBuilder.e();
            n6.j_2 call = new n6.j_2(webSocketClient, upgradeRequest, true);
            webSocket.g = call;
            u_2 callback = new u_2(webSocket, 3, upgradeRequest);
            // A call can be queued only once; a second attempt throws.
            if (!call.i.compareAndSet(false, true)) {
                throw new IllegalStateException("Already Executed");
            }
            call.j = r6.n_2.a.g();
            androidx.emoji2.text.t_2 dispatcher = webSocketClient.c;
            n6.g_2 asyncCall = new n6.g_2(call, callback);
            synchronized (dispatcher) {
                ((ArrayDeque) dispatcher.d).add(asyncCall);
            }
            dispatcher.x();
        }
        mWebSocket = webSocket;
    }

    @Override
    public void disconnect() {
        // Only cancels the call. The state moves to CLOSED later through the close or failure
        // callbacks, so isConnected can stay true until then.
        if (mConnectState == ConnectState.CONNECTED ||
                mConnectState == ConnectState.CONNECTING) {
            Log2.extraInfo(TAG, "disconnect " + mUrl);
            if (mWebSocket != null) {
                n6.j_2 call = ((w6.f) mWebSocket).g;
                call.d();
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
    public void onClosed(s_2 webSocket, int code, String reason) {
        Log2.extraInfo(TAG, StringUtils.currentMethodName());
        Log2.extraInfo(TAG, String.format(Locale.getDefault(), "closed, code:%d, reason:%s", code, reason));
        switchCloseState();
    }

    @Override
    public void onClosing(s_2 webSocket, int code, String reason) {
        Log2.extraInfo(TAG, String.format(Locale.getDefault(), "closing, code:%d, reason:%s", code, reason));
        switchCloseState();
    }

    @Override
    public void onFailure(s_2 webSocket, Throwable t, p_2 response) {
        Log2.extraInfo(TAG, StringUtils.currentMethodName());
        Log2.amsError("onFailure: " + mConnectState + ", " + t.getMessage(), t);
        switchCloseState();
    }

    @Override
    public void onMessage(s_2 webSocket, ByteString bytes) {
        byte[] data = bytes.j();
        processByteMessage(data);
    }

    @Override
    public void onOpen(s_2 webSocket, p_2 response) {
        Log2.extraInfo(TAG, StringUtils.currentMethodName());
        Log2.extraInfo(TAG, "onOpen: " + response.toString());
        // CONNECTED is set before the listener is told, so the listener can send right away.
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

    private boolean send(byte... data) {
        s_2 webSocket;
        // Returns false unless connected with a socket; nothing is queued while connecting.
        if ((webSocket = this.mWebSocket) != null && this.mConnectState == ConnectState.CONNECTED) {
            // The bytes are copied, so changes the caller makes to its array afterwards do not
            // reach the queued frame.
            byte[] bytes = Arrays.copyOf(data, data.length);
            ByteString of = new ByteString(bytes);
            w6.f realWebSocket = (w6.f) webSocket;
            synchronized (realWebSocket) {
                if (realWebSocket.t || realWebSocket.q) {
                    return false;
                }
                // 发送队列超过16MB时关闭连接
                if (realWebSocket.p + (long) bytes.length > 16777216L) {
                    realWebSocket.b(1001, null);
                    return false;
                }
                realWebSocket.p += (long) bytes.length;
                realWebSocket.o.add(new w6.d_2(of));
                realWebSocket.f();
                return true;
            }
        }
        return false;
    }
}
