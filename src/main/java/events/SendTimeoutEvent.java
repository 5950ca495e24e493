package events;

/**
 * Posted on the EventBus when a query got no reply in time: the class and function ids of the
 * request.
 */
public final class SendTimeoutEvent {
    public final int classId;
    public final int functionId;

    public SendTimeoutEvent(int classId, int functionId) {
        this.classId = classId;
        this.functionId = functionId;
    }
}
