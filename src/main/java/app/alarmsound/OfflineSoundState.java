package app.alarmsound;

import alarm.cache.AppSettings;

/**
 * Adds idle ticks, settings, the strategy and a suppression flag to the shared state.
 */
public final class OfflineSoundState extends SoundStrategyState {
    public int idleTicks;
    public AppSettings settings;
    public OfflineSoundStrategy strategy;
    public boolean suppressed;
}
