package heartbeat;

/**
 * The heartbeat's ping interval: HeartBeatService counts the pongs since the last reset in times
 * and arms its next ping timerValue ms ahead.
 */
public final class HeartBeatBackoff {
    public int times;
    public int timerValue;

    /** Starts with no pongs counted and the given interval in seconds. */
    public HeartBeatBackoff(int seconds) {
        times = 0;
        timerValue = seconds * 1000;
    }
}
