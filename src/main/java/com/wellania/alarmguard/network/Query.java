package com.wellania.alarmguard.network;

/**
 * A pending query of AMSAgent: who waits for the reply, when it was sent, and what was sent.
 */
public class Query {
    private final AMSDataEventListener mListener;
    private final long mQueryDateTime;
    private final ProtocolData mData;

    public Query(AMSDataEventListener listener, long queryDateTime, ProtocolData data) {
        mListener = listener;
        mQueryDateTime = queryDateTime;
        mData = data;
    }

    public AMSDataEventListener getListener() {
        return mListener;
    }

    public long getQueryDateTime() {
        return mQueryDateTime;
    }

    public ProtocolData getData() {
        return mData;
    }
}
