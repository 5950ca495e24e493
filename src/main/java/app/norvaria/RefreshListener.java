package app.norvaria;

/**
 * Told by RefreshTimer on each of its ticks which periodic row job is due; the type is a PollTask
 * type (1 blink of alarms above priority 3, 2 blink of priority-3 alarms, 3 parameter highlight
 * flash, 4 next alarm of the banner).
 */
public interface RefreshListener {
    void onRefresh(int type);
}
