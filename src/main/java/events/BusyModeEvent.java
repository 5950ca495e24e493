package events;

/**
 * Posted when busy mode is switched: type 1 starts it for delay seconds, any other type ends it.
 */
public final class BusyModeEvent {
    public final int type;
    public final int delay;

    public BusyModeEvent(int type, int delay) {
        this.type = type;
        this.delay = delay;
    }
}
