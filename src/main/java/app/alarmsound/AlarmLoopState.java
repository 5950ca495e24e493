/*
 * Plain mutable holder of public counters, limits, flags and an untyped item list.
 */
package app.alarmsound;

import java.util.List;

public final class AlarmLoopState {
    public int counter;
    public int timeout;
    public int count;
    public int priority;
    public int level;
    public List items;
    public boolean repeating;
    public boolean silent;
}
