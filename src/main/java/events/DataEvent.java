package events;

/**
 * Posted on the EventBus for a reply or a push from the server: its class and function ids and
 * what the managers made of it (a model object, a protobuf message, a result code or null).
 */
public final class DataEvent {
    public final int classId;
    public final int functionId;
    public final Object payload;

    public DataEvent(int classId, int functionId, Object payload) {
        this.classId = classId;
        this.functionId = functionId;
        this.payload = payload;
    }
}
