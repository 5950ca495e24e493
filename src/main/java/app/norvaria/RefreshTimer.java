package app.norvaria;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Holds the 250 ms refresh schedule. future is replaced on each onResume() call and cancelled in
 * onPause().
 */
public final class RefreshTimer {
    public int retryLimit = 3;
    public int step = 1;
    public int maxStep = 3;
    public int attempts = 0;
    /**
     * 监听
     */
    public final RefreshListener listener;
    public ScheduledFuture future;
    /**
     * 定时器
     */
    public final ScheduledThreadPoolExecutor executor;

    public RefreshTimer(final RefreshListener listener) {
        executor = new ScheduledThreadPoolExecutor(1);
        this.listener = listener;
    }

    /**
     * One 250 ms tick. Alarms above priority 3 blink on every tick; step counts ticks up to
     * maxStep, so priority-3 alarms and the parameter highlights change every 750 ms; attempts
     * counts those up to retryLimit, so the alarm banner moves on every 2.25 s.
     */
    public void tick() {
        listener.onRefresh(1);
        if (step < maxStep) {
            step++;
            return;
        }
        step = 1;
        listener.onRefresh(2);
        listener.onRefresh(3);
        if (++attempts < retryLimit) return;
        attempts = 0;
        listener.onRefresh(4);
    }
}
