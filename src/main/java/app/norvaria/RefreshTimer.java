package app.norvaria;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Holds the 250 ms refresh schedule. future is replaced on each x() call and cancelled in w().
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
}
