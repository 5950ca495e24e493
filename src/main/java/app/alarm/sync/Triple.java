/*
 * Mutable holder of three int fields, each starting at 0.
 */
package app.alarm.sync;

public final class Triple {

    public int first;

    public int second;

    public int third;
}
