package com.wellania.alarmguard.network;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Protocol constants and the one sequence source of the app. The two strings go into the
 * websocket upgrade request: "Accept-Encoding" (the payload is not compressed) and "Accept" (the
 * payload is protobuf).
 */
public class AMSProtocol {
    private static final AMSProtocol sInstance = new AMSProtocol();
    private static final String COMPRESS = "identity";
    private static final String PAYLOAD_TYPE = "application/x-protobuf";
    private final AtomicInteger mSeq = new AtomicInteger(0);

    public static AMSProtocol getInstance() {
        return sInstance;
    }

    private AMSProtocol() {
    }

    /**
     * Thread-safe; each call returns the next number, starting at 1.
     */
    public int getSeq() {
        return mSeq.incrementAndGet();
    }

    public String getCompressString() {
        return COMPRESS;
    }

    public String getPayloadTypeString() {
        return PAYLOAD_TYPE;
    }
}
